/*
 * Runs on the handler's thread and moves the auto-scrolling gallery one item for each message with
 * code 1.
 */
package com.bravitor.clerkpoints.widget;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

     class GalleryScrollHandler extends Handler {
    	final ImageGallery gallery;

    	GalleryScrollHandler(ImageGallery gallery) {
    		this.gallery = gallery;
    	}
    	
    	@Override
    	public void handleMessage(Message msg) {
    		switch (msg.what) {
    		case 1:
    			// At the last item it steps left instead of right, and other message codes are
    			// ignored.
    			if (gallery.getSelectedItemPosition() >= gallery.getCount() - 1) {
    				gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, null);
    			} else {
    				gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
    			}
    			break;
    		}
    	}
    }
