package com.bravitor.clerkpoints.task;

import android.util.Log;

import com.bravitor.clerkpoints.MyApplication;

/**
 * Debug output, written only while MyApplication.showDebugInfo is on.
 */
public class DebugLog {
	private static final String TAG = "clerkpoints";

	public static void log(String message) {
		// Read on every call, so changing showDebugInfo takes effect at once.
		if (MyApplication.showDebugInfo) {
			// String.valueOf writes a null message as "null".
			Log.d(TAG, String.valueOf(message));
		}
	}

	public static void info(String message) {
		if (MyApplication.showDebugInfo) {
			Log.i(TAG, String.valueOf(message));
		}
	}
}
