package com.bravitor.clerkpoints.task;

import android.graphics.Bitmap;

import com.bravitor.clerkpoints.widget.FlowView;
import com.bravitor.clerkpoints.widget.RemoteImageView;

/**
 * FlowView's picture source: a picture already in memory is returned at once; otherwise it is
 * fetched through BitmapLoader, written to FlowView's file cache, and handed to the callback.
 */
public class ImageCache {
	private static ImageCache instance;

	public static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	/**
	 * On a memory hit the picture is returned and the callback is never called. Otherwise this
	 * returns null, and the callback gets the fetched picture later.
	 */
	public Bitmap load(final String url, final BitmapCallback callback) {
		Bitmap cached = RemoteImageView.getCachedBitmap(url);
		if (cached != null) {
			return cached;
		}
		BitmapLoader.getInstance().loadBitmap(url, new BitmapCallback() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap) {
				// The picture goes into the file cache before the caller sees it.
				FlowView.saveBitmap(bitmap, url);
				callback.onBitmapLoaded(bitmap);
			}
		});
		return null;
	}
}
