/*
 * Dismisses the share popup when a touch is released above the panel layout.
 */
package com.bravitor.clerkpoints.widget;

import android.view.MotionEvent;
import android.view.View;

import com.bravitor.clerkpoints.R;

class OutsideTouchListener implements View.OnTouchListener{
    final SharePopupWindow popup;

    OutsideTouchListener(SharePopupWindow popup) {
        this.popup = popup;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int panelTop = popup.contentView.findViewById(R.id.pop_layout).getTop();
        int y = (int) event.getY();

        // Only the release is checked, so a drag that ends above the panel also dismisses.
        // Returning true consumes every touch on this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < panelTop) {
                popup.dismiss();
            }
        }
        return true;
    }
}
