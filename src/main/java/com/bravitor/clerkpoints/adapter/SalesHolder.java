/*
 * Caches one sales row's views, found once when the row is inflated and reused through its tag;
 * SalesAdapter shows saleButton and unsaleButton alternately.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.widget.ImageViewFitWidth;

class SalesHolder {
	final SalesAdapter adapter;
	ImageViewFitWidth image;
	TextView productName;
	TextView saleMoney;
	LinearLayout saleMoneyLayout;
	TextView saleButton;
	TextView unsaleButton;

	SalesHolder(final SalesAdapter adapter) {
		this.adapter = adapter;
	}
}
