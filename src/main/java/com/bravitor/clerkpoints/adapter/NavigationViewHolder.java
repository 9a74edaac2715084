/*
 * Caches a navigation row's icon and title views and keeps a reference to the adapter that created
 * the holder.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓存列表项控件，减少控件查找
 */
final class NavigationViewHolder {
	 public ImageView icon;
	 public TextView title;
	 final NavigationAdapter adapter;

	 NavigationViewHolder(NavigationAdapter adapter) {
	 this.adapter = adapter;
	 }
}
