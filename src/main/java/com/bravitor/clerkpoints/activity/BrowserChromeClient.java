/*
 * Shows JavaScript alert and confirm calls from the browser activity's page as native dialogs
 * built with the activity's shared dialogBuilder, and copies each page title into its titleView.
 * The listener classes handed to the dialog confirm or cancel the page's JsResult, while prompts
 * and progress go to the base client unchanged.
 */
package com.bravitor.clerkpoints.activity;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.web.client.ChromeClientBase;

public class BrowserChromeClient extends ChromeClientBase {
    final ActivityBrowser browser;

    public BrowserChromeClient(final ActivityBrowser browser, String api, Class clz) {
        super(api, clz);
        this.browser = browser;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Not cancelable, so the neutral button, which confirms, is the only way to close the
        // alert and release the waiting script.
        browser.dialogBuilder
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(message)
                .setCancelable(false)
                .setNeutralButton(R.string.commit, new ConfirmClickListener(this, result))
                .show();
        // True tells the WebView the app shows its own dialog and will resolve result itself.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // Cancelable, unlike the alert: Back fires CancelListener, which cancels result just like
        // the negative button, so the page's confirm() yields false, while the positive button
        // confirms it and yields true.
        browser.dialogBuilder
                .setIcon(android.R.drawable.ic_dialog_dialer)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.commit, new PositiveClickListener(this, result))
                .setNegativeButton(R.string.cancel, new NegativeClickListener(this, result))
                .setOnCancelListener(new CancelListener(this, result))
                .show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }


    @Override
    public void onReceivedTitle(WebView view, String title) {
        browser.titleView.setText(title);
    }
}
