/*
 * Holds one help row's views. The short and full answer layouts, and the expand and collapse
 * icons, are shown or hidden in pairs.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 用于优化列表滑动，避免多次 #findViewById()
 */
class IndexItemHolder {
    TextView questionView; 
    TextView shortAnswerView;
    TextView fullAnswerView;
    ImageView expandIcon;
    ImageView collapseIcon;
    LinearLayout shortAnswerLayout;
    LinearLayout fullAnswerLayout;
}
