/*
 * Process-wide loader that runs image fetches on a fixed pool of six threads and returns results
 * through callbacks posted to a Handler. loadBitmap submits a BitmapLoadTask, which calls
 * decodeBitmap on a pool thread.
 */
package com.bravitor.clerkpoints.task;

import android.graphics.Bitmap;
import android.os.Handler;

import com.bravitor.clerkpoints.util.AsyncImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapLoader {

	private ExecutorService executor = Executors.newFixedThreadPool(6);

	private List<AsyncImageLoader.DownloadMession> downloadTasks = new ArrayList<AsyncImageLoader.DownloadMession>();
	private static BitmapLoader instance;

	private BitmapLoader() {
		instance = this;
	}

	public static BitmapLoader getInstance() {
		if (instance == null) {
			instance = new BitmapLoader();
		}
		return instance;
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the singleton, so
	 * getInstance must first be called on a thread with a Looper; callbacks are delivered there.
	 */
	final Handler handler = new Handler();

	/**
	 * Returns null instead of throwing when BitmapFetcher fails.
	 */
	protected Bitmap decodeBitmap(String url) {
		Bitmap src = null;
		try {
			src = BitmapFetcher.fetch(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return src;
	}

	// Loads asynchronously; the result is delivered through the callback, so this always returns null.
	public Bitmap loadBitmap(String url, BitmapCallback bitmapCallback) {
		executor.submit(new BitmapLoadTask(this, url, bitmapCallback));
		return null;
	}

}
