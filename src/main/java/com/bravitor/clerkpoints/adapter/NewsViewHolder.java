/*
 * Caches one news row's time, content, title and header views, and keeps the adapter that created
 * it.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class NewsViewHolder {
    TextView timeView;
    TextView contentView;
    TextView titleView;
    LinearLayout headLayout;

    final NewsListAdapter adapter;

    NewsViewHolder(NewsListAdapter adapter) {
        this.adapter = adapter;
    }
}
