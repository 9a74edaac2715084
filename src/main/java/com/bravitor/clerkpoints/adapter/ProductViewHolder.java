/*
 * Keeps the views of one product row so getView looks them up once per inflated row; each action
 * has an active and a disabled button, and only one of the two is shown.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravitor.clerkpoints.widget.ImageViewFitWidth;

class ProductViewHolder {
	ImageViewFitWidth icon;
	TextView nameText;
	TextView shareRewardText;
	TextView saleRewardText;
	ImageView badgeImage;
	LinearLayout shareLayout;
	ImageButton shareButton;
	ImageButton unShareButton;
	LinearLayout saleLayout;
	ImageButton saleButton;
	ImageButton unSaleButton;
	LinearLayout shareRewardLayout;
	LinearLayout saleRewardLayout;
}
