/*
 * Supplies banner images that appear to loop: it reports 999 rows whenever it has items and maps
 * each position back onto the item list with a modulo. Each row is one image view, loaded from a
 * URL through the app's ImageLoader or set from a drawable resource.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.image.ImageLoader;
import com.bravitor.clerkpoints.model.BannerPictureEntity;

public class BannerAdapter extends BaseListAdapter<BannerPictureEntity>
{

	private ImageLoader bannerLoader;

	public BannerAdapter(Activity context)
	{
		super(context);

		bannerLoader = new ImageLoader(context);

		bannerLoader.setScaleType(ImageView.ScaleType.FIT_XY);
	}

	@Override
	public int getCount()
	{
		// Example: with 3 items, position 7 shows item 7 % 3 = 1. An empty list reports 0 rows, so
		// getView never takes a modulo by zero.
		return items.size() == 0 ? 0 : 999;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		BannerViewHolder holder;

		if (convertView == null)
		{
			convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.banner_item, null);

			holder = new BannerViewHolder();

			holder.image = (ImageView) convertView.findViewById(R.id.linehearder_rtimg);

			convertView.setTag(holder);
		}
		else
		{
			holder = (BannerViewHolder) convertView.getTag();
		}

		// Takes the URL path when the item has no resource id or has a non-null URL, so a URL wins
		// when both are set.
		if (items.get(position % items.size()).getResouceId() == 0 || items.get(position % items.size()).getPictureUrl() != null)
		{
			holder.image.setTag(items.get(position % items.size()).getPictureUrl());

			holder.image.setScaleType(ImageView.ScaleType.CENTER);

			// 加载图片
			bannerLoader.loadImage(items.get(position % items.size()).getPictureUrl(), holder.image, false);
		}
		else
		{
			// Resource-only items are shown as the view's background rather than its image.
			holder.image.setBackgroundResource(items.get(position % items.size()).getResouceId());
		}

		// The view id is replaced by the item index (0 to size - 1), not the layout id.
		holder.image.setId(position % items.size());

		return convertView;
	}

}
