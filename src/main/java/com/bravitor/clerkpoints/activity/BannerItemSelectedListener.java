/*
 * Keeps the banner's page indicator in step with the selected banner item, mapping the adapter
 * position onto the real number of banners.
 */
package com.bravitor.clerkpoints.activity;

import android.view.View;
import android.widget.AdapterView;

class BannerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final ActivityIndex activity;

    BannerItemSelectedListener(ActivityIndex activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This uses the same modulo as the click listener: with 2 banners, position 5 marks
        // indicator dot 1.
        activity.flowIndicator.setSeletion(position % activity.bannerList.size());
        // 清理内存
        System.gc();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // 空实现
    }
}
