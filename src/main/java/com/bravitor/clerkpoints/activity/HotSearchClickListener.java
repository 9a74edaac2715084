/*
 * Handles a tap on one hot-search keyword: it copies the keyword into the search box, then opens
 * the product search result screen with the keyword passed as the "serachName" extra, the key that
 * screen must read.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.view.View;

class HotSearchClickListener implements View.OnClickListener {
	private final String keyword;
	final ActivityProductSearch activity;

	HotSearchClickListener(ActivityProductSearch activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onClick(View paramView) {
		this.activity.searchInput.setText(this.keyword);
		Intent localIntent = new Intent(this.activity,
				ActivityProductSearchResult.class);
		localIntent.putExtra("serachName", this.keyword);
		this.activity.startActivity(localIntent);
	}
}
