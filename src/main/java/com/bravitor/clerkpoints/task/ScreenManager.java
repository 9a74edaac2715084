package com.bravitor.clerkpoints.task;

import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * The screen's size in pixels, read once from the first tab screen's WindowManager and shared
 * through getInstance (null until then).
 */
public class ScreenManager {
	private static ScreenManager instance;
	private final int screenWidth;
	private final int screenHeight;

	public ScreenManager(WindowManager windowManager) {
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		// Read once at construction; the final fields do not follow a later rotation.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Each new instance replaces the shared one, so getInstance returns the latest reading.
		instance = this;
	}

	public static ScreenManager getInstance() {
		return instance;
	}

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}
}
