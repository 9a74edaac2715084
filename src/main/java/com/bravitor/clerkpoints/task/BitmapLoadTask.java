/*
 * Background job that fetches and decodes one image URL, stores the result in RemoteImageView's
 * cache, then posts a BitmapCallbackTask to the loader's handler so the callback runs on that
 * handler's thread rather than on the pool thread.
 */
package com.bravitor.clerkpoints.task;

import android.graphics.Bitmap;

import com.bravitor.clerkpoints.widget.RemoteImageView;

class BitmapLoadTask implements Runnable {
    private final String url;
    private final BitmapCallback callback;
    final BitmapLoader loader;

    BitmapLoadTask(BitmapLoader bitmapLoader, String imageUrl, BitmapCallback bitmapCallback) {
        loader = bitmapLoader;
        url = imageUrl;
        callback = bitmapCallback;
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = loader.decodeBitmap(url);
            RemoteImageView.cacheBitmap(bitmap, url);
            loader.handler.post(new BitmapCallbackTask(this, callback, bitmap));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
