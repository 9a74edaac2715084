/*
 * List adapter for sales-order rows that also holds the state of the reward-type dialog. getView
 * binds image, name and reward, shows either the sale or the unsale button from the ISSMS and
 * ISWWW flags, and attaches a SalesItemClickListener for that item. The dialog listeners reach
 * back through that listener to read and write selectedType, choiceMade and context here, which is
 * why those fields are package-private.
 */
package com.bravitor.clerkpoints.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.api.ClerkService;
import com.bravitor.clerkpoints.model.ModelMyCenterSales;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.widget.ImageViewFitWidth;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售订单  的适配器
 *
 */
public class SalesAdapter extends BaseAdapter {
	private ResultLogin login;
	private ClerkService repository;
	/**
	 * selectedType is the dialog's last tapped index (0 SMS, 1 online) and choiceMade whether a
	 * tap happened; both are shared by every row, since one adapter serves the whole list.
	 */
	int selectedType;
	boolean choiceMade = false;
	Context context;
	private LayoutInflater inflater;
	private List<ModelMyCenterSales> items;

	public SalesAdapter(final Activity context) {
		ShareSDK.initSDK(context);
		this.login = MyApplication.getLoginResult();
		this.repository = new ClerkService();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = new ArrayList<ModelMyCenterSales>();
	}

	public void setItems(final List<ModelMyCenterSales> items) {
		if (items != null) {
			this.items = new ArrayList<ModelMyCenterSales>(items);
		} else {
			this.items = new ArrayList<ModelMyCenterSales>();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SalesHolder holder;
		if (convertView == null) {
			holder = new SalesHolder(this);

			convertView = inflater.inflate(R.layout.item_listview_salesorder, null, false);

			holder.image = (ImageViewFitWidth) convertView.findViewById(R.id.ItemCRP_RemoteImageView_Ico);
			holder.productName = (TextView) convertView.findViewById(R.id.item_productName);
			holder.saleMoney = (TextView) convertView.findViewById(R.id.item_productSaleMoney);
			holder.saleMoneyLayout = (LinearLayout) convertView.findViewById(R.id.item_LinearLayout_SaleMoney);
			holder.saleButton = (TextView) convertView.findViewById(R.id.item_sale);
			holder.unsaleButton = (TextView) convertView.findViewById(R.id.item_unsale);

			convertView.setTag(holder);
		} else {
			holder = (SalesHolder) convertView.getTag();
		}

		final ModelMyCenterSales sales = items.get(position);
		ImageLoader.getInstance().displayImage(sales.getIMAGEURL(),
				holder.image);
		holder.productName.setText(sales.getPRODUCTNAME());
		holder.saleMoney.setText(sales.getTREWARD());

		// Unsale shows only when both flags are exactly "0"; e.g. ISSMS "0" with ISWWW "1", or any
		// null flag, keeps the sale button visible.
		if ((sales.getISSMS() != null && "0".equals(sales.getISSMS()))
				&& (sales.getISWWW() != null && "0".equals(sales.getISWWW()))) {
			holder.saleButton.setVisibility(View.GONE);
			holder.unsaleButton.setVisibility(View.VISIBLE);
		} else {
			holder.saleButton.setVisibility(View.VISIBLE);
			holder.unsaleButton.setVisibility(View.GONE);
		}
		// A fresh listener bound to this position's item is set on every bind, so a recycled row
		// never keeps the previous item's click target; the unsale button gets no listener.
		holder.saleButton.setOnClickListener(new SalesItemClickListener(
				SalesAdapter.this, sales));
		return convertView;
	}
}
