/*
 * Caches the thumbnail, the name and reward texts, and the share, sale and reward layouts of one
 * product-share row, so a recycled row needs no further view lookups.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.widget.ImageViewFitWidth;

class ProductShareHolder {
	ImageViewFitWidth thumb;
	TextView nameText;
	TextView shareRewardText;	
	TextView rewardText;			
	LinearLayout rewardLayout;	
	LinearLayout shareLayout,shareRewardLayout;
	LinearLayout saleLayout;
	
}
