/*
 * Runnable that calls settle on its slide holder when run.
 */
package com.bravitor.clerkpoints.widget;

class SettleTask implements Runnable {
    final SlideHolder holder;
    SettleTask(SlideHolder holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        holder.settle();
    }
}
