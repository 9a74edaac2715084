/*
 * Cancels the page's pending JsResult from the confirm dialog's negative button, so the script's
 * confirm() call returns false; which button was pressed is not checked.
 */
package com.bravitor.clerkpoints.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class NegativeClickListener implements DialogInterface.OnClickListener {
    final BrowserChromeClient chromeClient;
    private final JsResult jsResult;

    NegativeClickListener(final BrowserChromeClient chromeClient, final JsResult jsResult) {
        this.chromeClient = chromeClient;
        this.jsResult = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        jsResult.cancel();
    }
}
