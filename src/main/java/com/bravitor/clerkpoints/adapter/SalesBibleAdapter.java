/*
 * Binds sales-guide items to rows showing a title, an image loaded by FlowView from the item's
 * URL, and a description. Each row's views are reused through SalesBibleHolder.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelSalesBible;
import com.bravitor.clerkpoints.widget.FlowView;

/**
 * 营销宝典
 *
 */
public class SalesBibleAdapter extends BaseListAdapter<ModelSalesBible> {

	public SalesBibleAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SalesBibleHolder holder;
		// Views are looked up only when a row is inflated. A recycled row has all three fields
		// overwritten below, so none keeps content from its previous item.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.channel_sale_bible_item,
					null);
			holder = new SalesBibleHolder();
			holder.imageFlow = (FlowView) convertView
					.findViewById(R.id.ItemCSB_RemoteImageView_Ico);
			holder.descView = (TextView) convertView
					.findViewById(R.id.ItemCSB_TextView_Desc);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.ItemCSB_TextView_Title);
			convertView.setTag(holder);
		} else {
			holder = (SalesBibleHolder) convertView.getTag();
		}
		ModelSalesBible item = items.get(position);
		holder.titleView.setText(item.getNAME());
		holder.imageFlow.setImageUrl(item.getIMAGEURL());
		holder.descView.setText(item.getDESC());
		return convertView;
	}

}
