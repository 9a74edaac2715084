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
			holder.nameView = (TextView) convertView.findViewById(R.id.ActivityCH_TextView_Question);
			holder.subNameView = (TextView) convertView	.findViewById(R.id.ActivityCH_TextView_Limited_Answer);
			holder.descriptionView = (TextView) convertView.findViewById(R.id.ActivityCH_TextView_All_Answer);
			holder.expandIcon = (ImageView) convertView.findViewById(R.id.ActivityCH_ImageView_Up);
			holder.collapseIcon = (ImageView) convertView.findViewById(R.id.ActivityCH_ImageView_Down);
			holder.expandedLayout = (LinearLayout) convertView.findViewById(R.id.ActivityCH_LinearLayout_Limited);
			holder.collapsedLayout = (LinearLayout) convertView.findViewById(R.id.ActivityCH_LinearLayout_All);
			convertView.setTag(holder);

		} else {
			holder = (IndexItemHolder) convertView.getTag();
		}

		ModelHelp sh = items.get(position);
		holder.nameView.setText(sh.getTSH_TITLE());		
		holder.subNameView.setText(sh.getTSH_CONTENT());
		holder.descriptionView.setText(sh.getTSH_CONTENT());
		holder.expandedLayout.setVisibility(View.VISIBLE);
		holder.collapsedLayout.setVisibility(View.GONE);
		holder.collapseIcon.setVisibility(View.GONE);
		holder.expandIcon.setVisibility(View.VISIBLE);

		holder.expandIcon.setOnClickListener(new HelpExpandListener(this,holder));
		holder.collapseIcon.setOnClickListener(new ExpandToggleClickListener(this,holder));
	
		return convertView;
	}	
	
}
