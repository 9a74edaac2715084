/*
 * Binds each ModelSalesParty to a row showing the activity name, an image loaded asynchronously by
 * Universal Image Loader, a description and a start-to-end time line. The display options are
 * built once per adapter and shared by every row. They show the productdef drawable while loading,
 * for an empty URI and on failure, and they cache in memory and on disk.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelSalesParty;
import com.bravitor.clerkpoints.widget.FlowView;

/**
 * 类 名:  SalesPartyAdapter.java
 * 描       述:  销售互动活动详情Adapter
 */
public class SalesPartyAdapter extends BaseListAdapter<ModelSalesParty>
{
	/** 图片显示选项 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.productdef)
			.showImageForEmptyUri(R.drawable.productdef)
			.showImageOnFail(R.drawable.productdef)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.build();

	public SalesPartyAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SalesPartyViewHolder holder;

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.activity_sales_party_item, null);

			holder = new SalesPartyViewHolder();
			// The icon is passed to ImageLoader as the image target, so FlowView must be an
			// ImageView subtype.
			holder.icon = (FlowView) convertView.findViewById(R.id.ItemCSB_RemoteImageView_Ico);
			holder.desc = (TextView) convertView.findViewById(R.id.ItemCSB_TextView_Desc);
			holder.title = (TextView) convertView.findViewById(R.id.ItemCSB_TextView_Title);
			holder.time = (TextView) convertView.findViewById(R.id.ItemCSB_TextView_Time);

			convertView.setTag(holder);
		}
		else
		{
			holder = (SalesPartyViewHolder) convertView.getTag();
		}

		// 获取当前项
		ModelSalesParty modelSalesParty = items.get(position);

		holder.title.setText(modelSalesParty.getACTNAME());
		// The same options object is used for every row, so the stub image shows until the remote
		// image arrives.
		ImageLoader.getInstance().displayImage(modelSalesParty.getIMAGEURL(), holder.icon, imageOptions);
		holder.desc.setText("简介：" + modelSalesParty.getDESC());
		// For STARTTIME A and ENDTIME B the text reads 时间：A至B; a null value is printed as "null"
		// by string concatenation.
		holder.time.setText("时间：" + modelSalesParty.getSTARTTIME() + "至" + modelSalesParty.getENDTIME());

		return convertView;
	}
}
