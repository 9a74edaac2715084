/*
 * Holds the banner row's image view so recycled rows skip findViewById.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.ImageView;

class BannerViewHolder {
	// Banner图片ImageView实例
	ImageView image;

}
