/*
 * Closes the share popup when its cancel button is tapped.
 */
package com.bravitor.clerkpoints.widget;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
    final SharePopupWindow popup;

    CancelClickListener(SharePopupWindow popup) {
        this.popup = popup;
    }
    @Override
    public void onClick(View v) {
        popup.dismiss();

    }
}
