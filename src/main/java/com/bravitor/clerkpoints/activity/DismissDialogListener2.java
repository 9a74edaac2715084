/*
 * Click handler that closes the browser activity's share dialog through its shareDialog field.
 */
package com.bravitor.clerkpoints.activity;

import android.view.View;

class DismissDialogListener2 implements View.OnClickListener {
	final ActivityBrowser browser;

	DismissDialogListener2(ActivityBrowser browser) {
		this.browser = browser;
	}
	
	@Override
	public void onClick(View v) {
		browser.shareDialog.dismiss();//关闭Dialog
	}
}
