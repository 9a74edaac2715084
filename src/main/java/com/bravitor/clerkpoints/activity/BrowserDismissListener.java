/*
 * Click handler that closes the browser activity's share dialog when the view it is attached to is
 * tapped.
 */
package com.bravitor.clerkpoints.activity;

import android.view.View;

class BrowserDismissListener implements View.OnClickListener
{
	final ActivityBrowser activity;

	BrowserDismissListener(ActivityBrowser ac)
	{
		this.activity = ac;
	}

	@Override
	public void onClick(View paramView)
	{
		this.activity.shareDialog.dismiss();
	}
}
