/*
 * Keeps ActivityBrowser.url set to the last page the WebView finished loading, and tags the
 * WebView with the URL of any failed load; returning false from shouldOverrideUrlLoading lets the
 * WebView load every link itself.
 */
package com.bravitor.clerkpoints.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BrowserWebViewClient extends WebViewClient {
	final ActivityBrowser outer;
	BrowserWebViewClient(ActivityBrowser a){
		this.outer = a;
	}
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		outer.url = url;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		view.setTag(failingUrl);
	}

}
