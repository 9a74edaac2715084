/*
 * Runnable that calls collapse on its slide holder when run.
 */
package com.bravitor.clerkpoints.widget;

 class CollapseTask implements Runnable {
    final SlideHolder holder;
    CollapseTask(SlideHolder holder) {
        this.holder = holder;
    }
    @Override
    public void run() {
        holder.collapse();
    }
}
