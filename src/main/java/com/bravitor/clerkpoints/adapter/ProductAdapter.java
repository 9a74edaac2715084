package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelProduct;
import com.bravitor.clerkpoints.widget.ImageViewFitWidth;

/**
 * Rows of product search results (ModelProduct): image, name, hot badge and reward rule.
 */
public class ProductAdapter extends BaseListAdapter<ModelProduct> {
	private DisplayImageOptions imageOptions;

	public ProductAdapter(Context context) {
		super(context);
		imageOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.productdef)
				.showImageForEmptyUri(R.drawable.productdef)
				.showImageOnFail(R.drawable.productdef)
				.cacheInMemory(true).cacheOnDisc(true).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder;
		if (convertView == null) {
			holder = new ProductViewHolder();
			convertView = inflater.inflate(R.layout.search_product_item, null);
			holder.icon = (ImageViewFitWidth) convertView.findViewById(R.id.ItemSP_ImageView_Ico);
			holder.nameText = (TextView) convertView.findViewById(R.id.ItemSP_TextView_Name);
			holder.badgeImage = (ImageView) convertView.findViewById(R.id.ItemSP_ImageView_Hot);
			holder.badgeImage.setImageResource(R.drawable.phot);
			holder.saleRewardText = (TextView) convertView.findViewById(R.id.ItemSP_TextView_Reward);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}
		ModelProduct product = items.get(position);
		ImageLoader.getInstance().displayImage(product.getImageUrl(), holder.icon, imageOptions);
		holder.nameText.setText(product.getProductName());
		holder.saleRewardText.setText(product.getRewardRuleContent());
		holder.badgeImage.setVisibility(ModelProduct.IS_HOT.equals(product.getIsHot()) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
