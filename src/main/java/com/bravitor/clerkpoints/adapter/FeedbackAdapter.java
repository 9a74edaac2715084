/*
 * Lists ModelFeedback entries, showing each question after a fixed label and, below it, one
 * inflated view per reply. The reply container is cleared and refilled on each bind, and it is
 * hidden when the item has no replies.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelFeedback;

public class FeedbackAdapter extends BaseListAdapter<ModelFeedback> {

	public FeedbackAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedbackHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.channel_setting_feedback_item,
					null);
			holder = new FeedbackHolder();
			holder.questionText = (TextView) convertView
					.findViewById(R.id.ItemCSF_TextView_Question);			
			holder.replyLayout = (LinearLayout) convertView
					.findViewById(R.id.ItemCSF_LinearLayout_Reply);		
			convertView.setTag(holder);

		} else {
			holder = (FeedbackHolder) convertView.getTag();
		}

		ModelFeedback mf = items.get(position);
		holder.questionText.setText("问题："+mf.getADVICE());
		
		// a recycled row still holds the replies of its previous item
		holder.replyLayout.removeAllViews();
		// A null or empty reply list hides the container. Otherwise the container is shown and
		// filled in list order.
		if (mf.getREPLIES() != null && mf.getREPLIES().size()>0) {			
			holder.replyLayout.setVisibility(View.VISIBLE);
			for(int i=0;i<mf.getREPLIES().size();i++){
				if(mf.getREPLIES().get(i)!=null){
				// The context is cast to Activity to use its LayoutInflater, so this adapter must
				// be built with an Activity even though the constructor accepts any Context.
				View layout = ((Activity) context).getLayoutInflater().inflate(R.layout.activity_setting_feedback_replyitem,null);
				TextView replyContent = (TextView)layout.findViewById(R.id.ItemCSFR_TextView_Reply);
				replyContent.setText("回复："+mf.getREPLIES().get(i).getREPLY());							
				holder.replyLayout.addView(layout);
				}else{
					// replies after the first missing one are not shown
					break;
				}
			}						
		} else {
			holder.replyLayout.setVisibility(View.GONE);
		}
		return convertView;
	}

}
