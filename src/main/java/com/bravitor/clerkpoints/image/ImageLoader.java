package com.bravitor.clerkpoints.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bravitor.clerkpoints.task.BitmapCallback;
import com.bravitor.clerkpoints.task.BitmapLoader;

/**
 * Puts a picture from its URL into an ImageView through BitmapLoader, giving the view the set
 * scale type when the picture arrives.
 */
public class ImageLoader {
	private final Context context;
	private ImageView.ScaleType scaleType;

	public ImageLoader(Context context) {
		this.context = context;
	}

	public void setScaleType(ImageView.ScaleType scaleType) {
		this.scaleType = scaleType;
	}

	/** asBackground puts the picture behind the view instead of in it. */
	public void loadImage(final String url, final ImageView view, final boolean asBackground) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		BitmapLoader.getInstance().loadBitmap(url, new BitmapCallback() {
			@Override
			public void onBitmapLoaded(Bitmap bitmap) {
				// a reused list view tagged with another URL no longer wants this picture
				if (bitmap == null || view.getTag() instanceof String && !url.equals(view.getTag())) {
					return;
				}
				if (scaleType != null) {
					view.setScaleType(scaleType);
				}
				if (asBackground) {
					view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
				} else {
					view.setImageBitmap(bitmap);
				}
			}
		});
	}
}
