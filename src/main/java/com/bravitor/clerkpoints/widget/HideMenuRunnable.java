/*
 * Sets the slide menu state to 0 and hides the menu view; ShowMenuRunnable sets 2.
 */
package com.bravitor.clerkpoints.widget;

import android.view.View;

class HideMenuRunnable  implements Runnable {
    final SlideHolder holder;
    HideMenuRunnable(SlideHolder holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        holder.menuState = 0;
        holder.menuView.setVisibility(View.GONE);
    }
}
