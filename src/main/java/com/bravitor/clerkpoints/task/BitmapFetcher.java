package com.bravitor.clerkpoints.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Fetches a picture over HTTP, and tidies server text for display.
 */
public class BitmapFetcher {

	/**
	 * Returns null when the body is not a picture; network failures throw.
	 */
	public static Bitmap fetch(String url) throws IOException {
		HttpURLConnection conn = HttpUtil.openConnection(url, HttpMethod.GET, null, 15000);
		InputStream in = null;
		try {
			in = conn.getInputStream();
			return BitmapFactory.decodeStream(in);
		} finally {
			// in stays null when getInputStream throws, so only an opened stream is closed; the
			// connection is released either way.
			if (in != null) {
				in.close();
			}
			conn.disconnect();
		}
	}

	/**
	 * A missing text shows as empty; surrounding blanks are dropped.
	 */
	public static String formatText(String text) {
		if (text == null) {
			return "";
		}
		// For example, "  abc \n" becomes "abc".
		return text.trim();
	}
}
