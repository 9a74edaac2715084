/*
 * Callback told whether the slide menu is now open.
 */
package com.bravitor.clerkpoints.widget;

public interface SlideStateListener {
    public void onStateChanged(boolean open);
}
