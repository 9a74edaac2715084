/*
 * Runnable that calls expand on its slide holder when run.
 */
package com.bravitor.clerkpoints.widget;

class ExpandTask implements Runnable {
    final SlideHolder holder;
    ExpandTask(SlideHolder holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        holder.expand();
    }
}
