package com.bravitor.clerkpoints.util;

/** Holds DownloadMession, the type of BitmapLoader's list of pending downloads. */
public class AsyncImageLoader {

	/** One picture download. */
	public static class DownloadMession {
	}
}
