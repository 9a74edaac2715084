/*
 * Bridges the async loader to a FlowView, either re-requesting the URL or giving the bitmap to the
 * owner.
 */
package com.bravitor.clerkpoints.widget;

import android.graphics.Bitmap;
import android.util.Log;

import com.bravitor.clerkpoints.task.BitmapCallback;

/**
 * FlowView异步加载图片的回调，加载次数未满30次时重新加载
 */
 class FlowImageCallback implements BitmapCallback {
	final FlowView owner;
	 private final String imageUrl;
	 private final FlowView imageView;

	FlowImageCallback(FlowView owner, String imageUrl, FlowView imageView) {
		this.owner = owner;
		this.imageUrl = imageUrl;
		this.imageView = imageView;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
	// The bitmap is kept only once loadCount reaches 30; below that it is dropped.
	if (this.owner.loadCount < 30) {
		Log.w("", "" + imageUrl);
		imageView.setImageUrl(imageUrl);
	} else {
			Log.e("loadImage", "" + imageUrl);
	owner.bitmap = bitmap;
	owner.applyBitmap();
	}
}
 }
