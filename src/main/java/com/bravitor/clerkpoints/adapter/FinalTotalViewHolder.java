/*
 * Caches the three text views of a final-total row for reuse.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.TextView;

class FinalTotalViewHolder {

	// 电话
	TextView phone;

	// 日期
	TextView date;

	// 办卡状态
	TextView status;
}
