/*
 * Cancels the page's pending JsResult when the confirm dialog is dismissed without a button, for
 * example by Back, so the waiting script resumes as if declined.
 */
package com.bravitor.clerkpoints.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class CancelListener implements DialogInterface.OnCancelListener {
    final BrowserChromeClient chromeClient;
    private final JsResult jsResult;

    CancelListener(final BrowserChromeClient chromeClient, final JsResult jsResult) {
        this.chromeClient = chromeClient;
        this.jsResult = jsResult;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        jsResult.cancel();
    }
}
