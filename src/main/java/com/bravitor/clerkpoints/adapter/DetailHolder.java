/*
 * Caches one DetailAdapter row's TextViews; each list type sets only those its layout has, leaving
 * the others null.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.TextView;

class DetailHolder {
	final DetailAdapter outer;
	TextView time;
	TextView phone;
	TextView salesWay;
	TextView result;
	TextView productName;
	TextView extract;
	TextView content;
	TextView type;
	DetailHolder(DetailAdapter outer) {
		this.outer = outer;
	}
}
