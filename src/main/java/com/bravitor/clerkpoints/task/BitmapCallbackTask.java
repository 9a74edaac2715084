/*
 * Runnable that hands an already loaded bitmap to its callback; BitmapLoadTask posts it to the
 * loader's handler so the callback runs on that handler's thread.
 */
package com.bravitor.clerkpoints.task;

import android.graphics.Bitmap;

class BitmapCallbackTask implements Runnable {
    private final Bitmap bitmap;
    private final BitmapCallback callback;
    final BitmapLoadTask loader;

    BitmapCallbackTask(BitmapLoadTask loader, BitmapCallback bitmapCallback, Bitmap loadedBitmap) {
        this.loader = loader;
        callback = bitmapCallback;
        bitmap = loadedBitmap;
    }

    @Override
    public void run() {
        callback.onBitmapLoaded(bitmap);
    }
}
