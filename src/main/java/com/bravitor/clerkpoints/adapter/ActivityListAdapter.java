/*
 * Lists ModelActivity entries, each row showing an image loaded through Universal Image Loader
 * together with the activity name and description. Rows are recycled through ActivityItemHolder,
 * so views are looked up only when a row is first inflated.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelActivity;
import com.bravitor.clerkpoints.widget.ImageViewFitWidth;

public class ActivityListAdapter extends BaseListAdapter<ModelActivity> {

	/**
	 * The same default drawable is shown while loading, for an empty URL and on failure. Images
	 * are cached in memory and on disk and scaled exactly to the view.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
	.showStubImage(R.drawable.def)	
	.showImageForEmptyUri(R.drawable.def)	
	.showImageOnFail(R.drawable.def)			
	.cacheInMemory(true)	
	.cacheOnDisc(true)									
	.imageScaleType(ImageScaleType.EXACTLY)				
	.build(); 	
	
	public ActivityListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActivityItemHolder holder;
		
		// Only a new row is inflated and searched; a recycled row carries its holder in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.main_item, null);
			holder = new ActivityItemHolder();
			holder.thumb = (ImageViewFitWidth)convertView.findViewById(R.id.rtImage); 
			holder.titleText = (TextView)convertView.findViewById(R.id.txtViewTitle);
			holder.contentText = (TextView)convertView.findViewById(R.id.txtViewContent);
			convertView.setTag(holder);
		} else {
			holder = (ActivityItemHolder) convertView.getTag();
		}

		ModelActivity ma = items.get(position);
		
		ImageLoader.getInstance().displayImage(ma.getImageUrl(), holder.thumb,
				imageOptions);
		// Image and texts are set on every bind so a recycled row never keeps the previous item's
		// content.
		holder.titleText.setText(ma.getActivityName());
		holder.contentText.setText(ma.getActivityDesc());
		return convertView;
	}
	
}
