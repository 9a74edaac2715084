/*
 * Sets the slide menu state to 2 and shows the menu view; HideMenuRunnable sets 0.
 */
package com.bravitor.clerkpoints.widget;

import android.view.View;

class ShowMenuRunnable implements Runnable {
    final SlideHolder holder;
    ShowMenuRunnable(SlideHolder holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        holder.menuState = 2;
        holder.menuView.setVisibility(View.VISIBLE);
    }
}
