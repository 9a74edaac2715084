/*
 * List adapter that renders four kinds of record rows, fixed by the listType given to the
 * constructor. setItems copies the data and refreshes; getView inflates the layout for listType
 * once per row, caches its TextViews in a DetailHolder tag, then casts the item to the model class
 * for that type and fills the fields. Share and reward-search rows map a platform code to a label,
 * and reward-search rows first look the phone number up in the device contacts to show a name
 * instead.
 */
package com.bravitor.clerkpoints.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelMyCenterRecommandDetail;
import com.bravitor.clerkpoints.model.ModelMyCenterRewardDetail;
import com.bravitor.clerkpoints.model.ModelRewardSearch;
import com.bravitor.clerkpoints.model.ModelShareDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于 我？ → 推荐明细、 奖励明细、 分享明细、 奖励查询 界面的适配器
 * 
 * @param <T>
 */
public class DetailAdapter<T> extends BaseAdapter {

	private Context context;
	/*
	 * 标志 区别四种列表界面。1：推荐 ； 2：奖励 ； 3：分享 ； 4：奖励查询 界面
	 */
	private int listType;
	/**
	 * Replaced, not mutated, by setItems; addItems appends to whichever list is current.
	 */
	private List<T> items;

	/**
	 * 查询电话号码的联系人名称
	 * 
	 * @param number
	 *            联系人电话
	 * @return 联系人名称，查不到时为空字符串
	 */
	public String getContactName(String number) {
		ContentResolver cr = context.getContentResolver();
		String[] projection = new String[] {
				ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME };
		// Exact text match on the stored NUMBER column, so a contact saved with different spacing
		// or prefix is not found; String.valueOf turns a null number into the text "null".
		String selection = ContactsContract.CommonDataKinds.Phone.NUMBER
				+ " = ?";
		Cursor cursor = cr.query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection,
				selection, new String[] { String.valueOf(number) }, null);
		String name = "";
		if (cursor == null) {
			name = "";
		} else {
			// Only the first row is read when several contacts share the number.
			if (0 < cursor.getCount()) {
				cursor.moveToPosition(0);// 游标移动在第一个上
				name = cursor
						.getString(cursor
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
			} else {
				name = "";
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return name;
	}

	/**
	 * listType is fixed for the adapter's life and must be 1 to 4: any other value leaves
	 * convertView null in getView and fails at setTag.
	 */
	public DetailAdapter(final Context context, final int listType) {
		this.context = context;
		this.listType = listType;
		this.items = new ArrayList<T>();
	}

	/**
	 * A null list keeps the current items but still notifies the view; a non-null list is copied,
	 * so later changes to the caller's list do not show up.
	 */
	public void setItems(final List<T> items) {
		if (items != null) {
			this.items = new ArrayList<T>(items);
		}
		notifyDataSetChanged();
	}

	/**
	 * Appends non-null items only and does not call notifyDataSetChanged, so the caller must
	 * refresh the view; a null list argument throws.
	 */
	public void addItems(final List<T> items) {
		for (T item : items) {
			if (item != null) {
				this.items.add(item);
			}
		}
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

	/**
	 * The unchecked cast is the DetailHolder tag; each item is also cast to the model class for
	 * listType, so all items must be of that class or a ClassCastException follows.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DetailHolder holder;
		// A recycled convertView already has the layout and holder for this adapter's single
		// listType, so only the binding below runs for it.
		if (convertView == null) {
			holder = new DetailHolder(this);
			switch (listType) {
			case 1:// 推荐
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_listview_recommeddetail, null);
				holder.time = (TextView) convertView
						.findViewById(R.id.item_recommeddetail_time);
				holder.phone = (TextView) convertView
						.findViewById(R.id.item_recommeddetail_userPhoneNumber);
				holder.salesWay = (TextView) convertView
						.findViewById(R.id.item_recommeddetail_salesWay);
				holder.productName = (TextView) convertView
						.findViewById(R.id.item_recommeddetail_productName);
				break;
			case 2:// 奖励
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_listview_rewarddetail, null);
				holder.time = (TextView) convertView
						.findViewById(R.id.item_detail_time);
				holder.phone = (TextView) convertView
						.findViewById(R.id.item_detail_userPhoneNumber);
				holder.salesWay = (TextView) convertView
						.findViewById(R.id.item_detail_salesWay);
				holder.result = (TextView) convertView
						.findViewById(R.id.item_detail_result);
				holder.productName = (TextView) convertView
						.findViewById(R.id.item_detail_productName);
				holder.extract = (TextView) convertView
						.findViewById(R.id.item_detail_reward_extract);
				holder.content = (TextView) convertView
						.findViewById(R.id.item_detail_reward_content);
				break;
			case 3:// 分享
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_listview_sharedetail, null);
				holder.time = (TextView) convertView
						.findViewById(R.id.item_sharedetail_time);
				// The share layout's platform view goes in the phone slot, which the share branch
				// below fills with the platform label.
				holder.phone = (TextView) convertView
						.findViewById(R.id.item_sharedetail_platform);
				holder.productName = (TextView) convertView
						.findViewById(R.id.item_sharedetail_productName);
				break;
			case 4:// 奖励查询
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_reward_search, null);
				holder.time = (TextView) convertView
						.findViewById(R.id.item_rewardsearch_time);
				holder.phone = (TextView) convertView
						.findViewById(R.id.item_rewardsearch_user);
				holder.salesWay = (TextView) convertView
						.findViewById(R.id.item_rewardsearch_platform);
				holder.result = (TextView) convertView
						.findViewById(R.id.item_rewardsearch_money);
				holder.productName = (TextView) convertView
						.findViewById(R.id.item_rewardsearch_productName);
				holder.type = (TextView) convertView
						.findViewById(R.id.item_rewardsearch_type);
				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (DetailHolder) convertView.getTag();
		}
		if (listType == 1) {// 推荐
			ModelMyCenterRecommandDetail item = (ModelMyCenterRecommandDetail) items
					.get(position);
			holder.time.setText(item.getPTIME());
			holder.phone.setText(item.getCELLPHONE());
			holder.salesWay.setText(item.getSOURCEID());
			holder.productName.setText(item.getPRODUCTNAME());
		} else if (listType == 2) {// 奖励
			ModelMyCenterRewardDetail item = (ModelMyCenterRewardDetail) items
					.get(position);
			holder.time.setText(item.getPTIME());
			holder.phone.setText(item.getCELLPHONE());
			holder.salesWay.setText(item.getSOURCEID());
			holder.productName.setText(item.getPRODUCTNAME());
			holder.result.setText(item.getTOTALREWARD());
			holder.content.setText(item.getMEMO());
			holder.extract.setText(item.getJTBATCH());
		} else if (listType == 3) {// 分享
			ModelShareDetail item = (ModelShareDetail) items.get(position);
			holder.time.setText(item.getSHARETIME());

			// Example: PLATFORM "4" shows QQ好友, and any code outside 1 to 6, such as "7", shows
			// 其他; calling toString means a null PLATFORM throws.
			if ("1".equals(item.getPLATFORM().toString())) { // 平台：1：微信好友，2：微信朋友圈
																// 3：收藏 4:QQ
																// 5:邮件
																// 6:短信
				holder.phone.setText("微信好友");
			} else if ("2".equals(item.getPLATFORM().toString())) {
				holder.phone.setText("微信朋友圈");
			} else if ("3".equals(item.getPLATFORM().toString())) {
				holder.phone.setText("微信收藏");
			} else if ("4".equals(item.getPLATFORM().toString())) {
				holder.phone.setText("QQ好友");
			} else if ("5".equals(item.getPLATFORM().toString())) {
				holder.phone.setText("邮件");
			} else if ("6".equals(item.getPLATFORM().toString())) {
				holder.phone.setText("短信");
			} else {
				holder.phone.setText("其他");
			}

			holder.productName.setText(item.getPRODUCT_NAME());
		} else if (listType == 4) {
			ModelRewardSearch item = (ModelRewardSearch) items.get(position);
			// Runs a contacts query on every bind of this row; a null or empty name falls back to
			// the raw CELLPHONE, so a number not in contacts shows as digits.
			String contactName = getContactName(item.getCELLPHONE());
			if (contactName == null || "".equals(contactName)) {
				holder.phone.setText(item.getCELLPHONE());
			} else {
				holder.phone.setText(contactName);
			}

			holder.time.setText(item.getPTIME());
			holder.productName.setText(item.getPRODUCTNAME());
			holder.result.setText(item.getREWARD());
			holder.type.setText(item.getCONFIRM());

			// Same platform-to-label mapping as the share branch, written into salesWay instead of
			// phone.
			if ("1".equals(item.getPLATFORM().toString())) { // 平台：1：微信好友，2：微信朋友圈
																// 3：收藏 4:QQ
																// 5:邮件
																// 6:短信
				holder.salesWay.setText("微信好友");
			} else if ("2".equals(item.getPLATFORM().toString())) {
				holder.salesWay.setText("微信朋友圈");
			} else if ("3".equals(item.getPLATFORM().toString())) {
				holder.salesWay.setText("微信收藏");
			} else if ("4".equals(item.getPLATFORM().toString())) {
				holder.salesWay.setText("QQ好友");
			} else if ("5".equals(item.getPLATFORM().toString())) {
				holder.salesWay.setText("邮件");
			} else if ("6".equals(item.getPLATFORM().toString())) {
				holder.salesWay.setText("短信");
			} else {
				holder.salesWay.setText("其他");
			}
		}

		return convertView;
	}
}
