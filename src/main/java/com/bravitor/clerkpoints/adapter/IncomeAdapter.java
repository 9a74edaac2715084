/*
 * List adapter for income ranking rows: setItems replaces the data with a copy and refreshes, and
 * getView inflates a row once, caches its three TextViews in an IncomeHolder tag, then fills sort,
 * staff phone and reward for each position.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelMyCenterIncome;

import java.util.ArrayList;
import java.util.List;

public class IncomeAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<ModelMyCenterIncome> items;

	public IncomeAdapter(final Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = new ArrayList<ModelMyCenterIncome>();
	}

	/**
	 * Unlike DetailAdapter, a null list clears the rows; a non-null list is copied, so the
	 * caller's later edits are not seen.
	 */
	public void setItems(final List<ModelMyCenterIncome> items) {
		if (items != null) {
			this.items = new ArrayList<ModelMyCenterIncome>(items);
		} else {
			this.items = new ArrayList<ModelMyCenterIncome>();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IncomeHolder holder;
		if (convertView == null) {
			holder = new IncomeHolder(this);

			convertView = inflater.inflate(R.layout.item_listview_incomeorder,
					null, false);

			holder.sort = (TextView) convertView
					.findViewById(R.id.item_income_sort);
			holder.staffPhone = (TextView) convertView
					.findViewById(R.id.item_income_staffPhone);
			holder.money = (TextView) convertView
					.findViewById(R.id.item_income_money);

			convertView.setTag(holder);
		} else {
			holder = (IncomeHolder) convertView.getTag();
		}
		ModelMyCenterIncome item = items.get(position);

		holder.sort.setText(item.getSORT());
		holder.staffPhone.setText(item.getSTAFFPHONE());
		// Prefixes the full-width yen sign to the reward text as given, e.g. "12.5" shows as ￥12.5
		// and a null value as ￥null.
		holder.money.setText("￥" + item.getTOTALREWARD());

		return convertView;
	}
}
