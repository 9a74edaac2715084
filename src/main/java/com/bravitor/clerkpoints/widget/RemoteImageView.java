package com.bravitor.clerkpoints.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.bravitor.clerkpoints.task.BitmapLoader;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * An ImageView that shows a picture from its URL, fetched through BitmapLoader and kept in a
 * shared memory cache; RemoteImageCallback puts it on screen.
 */
public class RemoteImageView extends ImageView {
	/**
	 * Shared by all views and keyed by the exact URL string. Soft references let the VM free
	 * pictures under memory pressure, so a hit can later turn into a miss.
	 */
	private static final Map<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

	final Context context;
	// RemoteImageCallback reads these; no caller puts the view in a list, grid or gallery yet.
	ListView listView;
	GridView gridView;
	ImageGallery gallery;
	int position;
	boolean fitScreenWidth;
	ScaleType scaleType;
	String currentUrl;
	Bitmap bitmap;

	public RemoteImageView(Context context) {
		super(context);
		this.context = context;
	}

	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/** Called from the loader's threads; a failed fetch (null) is not kept. */
	public static void cacheBitmap(Bitmap bitmap, String url) {
		if (bitmap != null) {
			// HashMap is not thread-safe, so every read and write holds the map's lock.
			synchronized (cache) {
				cache.put(url, new SoftReference<Bitmap>(bitmap));
			}
		}
	}

	public static Bitmap getCachedBitmap(String url) {
		synchronized (cache) {
			SoftReference<Bitmap> ref = cache.get(url);
			// A cleared reference reads as null, the same as a picture never cached.
			return ref == null ? null : ref.get();
		}
	}

	public void setImageUrl(String url) {
		// A null or empty URL leaves the current picture in place.
		if (TextUtils.isEmpty(url)) {
			return;
		}
		RemoteImageCallback callback = new RemoteImageCallback(this, url, this);
		Bitmap cached = getCachedBitmap(url);
		if (cached != null) {
			// A memory hit goes through the same callback, so both paths display the picture the
			// same way.
			callback.onBitmapLoaded(cached);
		} else {
			BitmapLoader.getInstance().loadBitmap(url, callback);
		}
	}
}
