/*
 * Lists ModelHelp entries as question rows that start collapsed, with the content shown in the
 * short-answer area and an expand icon visible. Each bind resets a recycled row to the collapsed
 * state and attaches fresh listeners. HelpExpandListener switches the row to the full-answer area
 * and the collapse icon, and ExpandToggleClickListener is bound to the collapse icon.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelHelp;

public class HelpAdapter extends BaseListAdapter<ModelHelp> {

	public HelpAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndexItemHolder holder;

		if (convertView == null) {
			holder = new IndexItemHolder();
			convertView = inflater.inflate(R.layout.channel_setting_help_item,	null);
			holder.questionView = (TextView) convertView.findViewById(R.id.ActivityCH_TextView_Question);
			holder.shortAnswerView = (TextView) convertView	.findViewById(R.id.ActivityCH_TextView_Limited_Answer);
			holder.fullAnswerView = (TextView) convertView.findViewById(R.id.ActivityCH_TextView_All_Answer);
			holder.expandIcon = (ImageView) convertView.findViewById(R.id.ActivityCH_ImageView_Up);
			holder.collapseIcon = (ImageView) convertView.findViewById(R.id.ActivityCH_ImageView_Down);
			holder.shortAnswerLayout = (LinearLayout) convertView.findViewById(R.id.ActivityCH_LinearLayout_Limited);
			holder.fullAnswerLayout = (LinearLayout) convertView.findViewById(R.id.ActivityCH_LinearLayout_All);
			convertView.setTag(holder);

		} else {
			holder = (IndexItemHolder) convertView.getTag();
		}

		ModelHelp sh = items.get(position);
		holder.questionView.setText(sh.getTSH_TITLE());		
		// Both answer views get the same content; which one is seen depends on which layout is
		// visible.
		holder.shortAnswerView.setText(sh.getTSH_CONTENT());
		holder.fullAnswerView.setText(sh.getTSH_CONTENT());
		// The row is reset to collapsed on every bind, so a recycled view never inherits another
		// item's expanded state, and a row expanded before scrolling away comes back collapsed.
		holder.shortAnswerLayout.setVisibility(View.VISIBLE);
		holder.fullAnswerLayout.setVisibility(View.GONE);
		holder.collapseIcon.setVisibility(View.GONE);
		holder.expandIcon.setVisibility(View.VISIBLE);

		// Each listener captures this row's holder, so it toggles only this row's views.
		holder.expandIcon.setOnClickListener(new HelpExpandListener(this,holder));
		holder.collapseIcon.setOnClickListener(new ExpandToggleClickListener(this,holder));
	
		return convertView;
	}	
	
}
