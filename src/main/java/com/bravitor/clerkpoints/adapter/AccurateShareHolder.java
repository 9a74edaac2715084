/*
 * Caches the views of one accurate-share row so they are looked up only once per inflated view.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.widget.ImageViewFitWidth;

class AccurateShareHolder {
	ImageViewFitWidth thumb;
	TextView nameText;
	TextView shareRewardText;	
	TextView rewardText;
	LinearLayout shareRewardLayout,rewardLayout;
	LinearLayout shareLayout,saleLayout;
}
