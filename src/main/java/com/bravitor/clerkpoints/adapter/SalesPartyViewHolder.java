/*
 * Caches the image, description, title and time views of a sales activity row.
 */
package com.bravitor.clerkpoints.adapter;

import android.widget.TextView;

import com.bravitor.clerkpoints.widget.FlowView;

class SalesPartyViewHolder {

    /** 图片 */
    FlowView icon;

    /** 描述 */
    TextView desc;

    /** 标题 */
    TextView title;

    /** 时间 */
    TextView time;
}
