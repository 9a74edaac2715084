/*
 * Confirm handler for MenuBaseActivity's exit popup: calls MyApplication.exitApp first, then
 * dismisses exitPopup if it is non-null and showing.
 */
package com.bravitor.clerkpoints;

import android.view.View;

class SureClickListener implements View.OnClickListener
{
	final MenuBaseActivity activity;

	SureClickListener(MenuBaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		MyApplication.exitApp();
		if (activity.exitPopup != null && activity.exitPopup.isShowing())
		{
			activity.exitPopup.dismiss();
		}
	}
}
