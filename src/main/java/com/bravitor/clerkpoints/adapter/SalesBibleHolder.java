/*
 * Keeps a sales-guide row's three views so SalesBibleAdapter looks them up once.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.TextView;

import com.bravitor.clerkpoints.widget.FlowView;

class SalesBibleHolder {
	FlowView imageFlow;
	TextView titleView;
	TextView descView;
}
