package com.bravitor.clerkpoints.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * A download the page starts in ActivityBrowser is handed to the system (browser or downloader).
 */
class BrowserDownloadListener implements DownloadListener {
	final ActivityBrowser browser;

	BrowserDownloadListener(ActivityBrowser browser) {
		this.browser = browser;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		try {
			browser.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
}
