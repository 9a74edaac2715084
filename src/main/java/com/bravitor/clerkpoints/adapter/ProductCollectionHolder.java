/*
 * Holds one collection row's views, found once when ProductCollectionAdapter inflates the row and
 * kept in the row's tag for reuse.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.widget.ImageViewFitWidth;

class ProductCollectionHolder {
	ImageViewFitWidth iconView;
	TextView shareRewardView;
	TextView saleRewardView;
	TextView nameView;

	LinearLayout shareRewardLayout;
	LinearLayout saleRewardLayout;
	LinearLayout collectLayout;
	LinearLayout shareLayout;

	ImageButton collectedButton;
	ImageButton unshareButton;
	ImageButton shareButton;

	/**
	 * Shows at most one badge, hot, top or new, or none.
	 */
	ImageView badgeView;
}
