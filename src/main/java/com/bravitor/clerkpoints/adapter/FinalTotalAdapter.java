/*
 * Binds each ModelFinalTotal to a row showing phone, date and status text, in the same way as the
 * current-record adapter but without an activation column. The holder is created with the row and
 * kept as its tag, so findViewById runs once per inflated row.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelFinalTotal;

/**
 * 类 名:  FinalTotalAdapter.java
 * 描       述: 积分发放记录最终汇总查询Adapter
 */
public class FinalTotalAdapter extends BaseListAdapter<ModelFinalTotal>
{

	public FinalTotalAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// 配置项视图
		FinalTotalViewHolder holder;

		if (convertView == null)
		{
			// 从XML文件映射成真正的视图实例
			convertView = inflater.inflate(R.layout.activity_mycenter_finaltotal_register_item, null);

			holder = new FinalTotalViewHolder();
			holder.phone = (TextView) convertView.findViewById(R.id.activity_mycenter_finaltotal_register_item_phone);
			holder.date = (TextView) convertView.findViewById(R.id.activity_mycenter_finaltotal_register_item_date);
			holder.status = (TextView) convertView.findViewById(R.id.activity_mycenter_finaltotal_register_item_checked);

			convertView.setTag(holder);
		}
		else
		{
			// The tag of a recycled row is always a FinalTotalViewHolder, because only the branch
			// above sets it.
			holder = (FinalTotalViewHolder) convertView.getTag();
		}
		// All three texts are reset on every bind so a reused row never shows another record's
		// values.
		holder.phone.setText(items.get(position).getCELLPHONE());
		holder.date.setText(items.get(position).getATIME());
		holder.status.setText(items.get(position).getSTATUS());

		return convertView;
	}
}
