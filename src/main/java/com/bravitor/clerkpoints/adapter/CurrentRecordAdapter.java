/*
 * Binds each ModelCurrentRecord to a row of four text views: phone, activation, date and status.
 * The row layout is inflated once per row, and its CurrentRecordViewHolder is kept as the view tag
 * for reuse.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelCurrentRecord;

/**
 * 类 名:  CurrentRecordAdapter.java
 * 描       述: 积分发放记录当日查询Adapter
 */
public class CurrentRecordAdapter extends BaseListAdapter<ModelCurrentRecord>
{
	public CurrentRecordAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CurrentRecordViewHolder holder;

		if (convertView == null)
		{
			// Inflated with a null parent, as in the other adapters here.
			convertView = inflater.inflate(R.layout.activity_mycenter_changecard_register_item, null);

			holder = new CurrentRecordViewHolder();
			holder.phone = (TextView) convertView.findViewById(R.id.activity_mycenter_changecard_register_item_phone);
			holder.activate = (TextView) convertView.findViewById(R.id.activity_mycenter_changecard_register_item_jihuo);
			holder.date = (TextView) convertView.findViewById(R.id.activity_mycenter_changecard_register_item_date);
			holder.status = (TextView) convertView.findViewById(R.id.activity_mycenter_changecard_register_item_checked);

			convertView.setTag(holder);
		}
		else
		{
			// The tag is always a CurrentRecordViewHolder, because only the branch above creates
			// and sets it.
			holder = (CurrentRecordViewHolder) convertView.getTag();
		}
		// All four texts are set on every bind, so a recycled row never keeps values from its
		// previous record. A null getter value shows as empty text.
		holder.phone.setText(items.get(position).getCELLPHONE());
		holder.activate.setText(items.get(position).getACTIVE());
		holder.date.setText(items.get(position).getATIME());
		holder.status.setText(items.get(position).getSTATUS());

		return convertView;
	}
}
