/*
 * Caches an income row's sort, staff phone and money TextViews for reuse through the row tag.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.TextView;

class IncomeHolder {
	final IncomeAdapter adapter;
	TextView sort;
	TextView staffPhone;
	TextView money;

	IncomeHolder(final IncomeAdapter adapter) {
		this.adapter = adapter;
	}
}
