/*
 * Caches one push message row's time, title and header views, and keeps the adapter that created
 * it.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class PushMessageViewHolder {
    TextView timeView;
    TextView titleView;
    LinearLayout headLayout;

    final PushMessageListAdapter adapter;

    PushMessageViewHolder(PushMessageListAdapter adapter) {
        this.adapter = adapter;
    }
}
