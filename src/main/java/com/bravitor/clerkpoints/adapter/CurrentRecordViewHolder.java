package com.bravitor.clerkpoints.adapter;

import android.widget.TextView;

/**
 * Caches the four text views of a record row. One is created per inflated row.
 */
class CurrentRecordViewHolder {

	// 电话
	TextView phone;

	// 换卡激活
	TextView activate;

	// 日期
	TextView date;

	// 办卡状态
	TextView status;

}
