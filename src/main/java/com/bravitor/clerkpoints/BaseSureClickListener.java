/*
 * Click handler that calls MyApplication.exitApp first, then dismisses the activity's exit popup
 * if it is non-null and showing.
 */
package com.bravitor.clerkpoints;

import android.view.View;

class BaseSureClickListener implements View.OnClickListener
{
	final BaseActivity1 activity;

	BaseSureClickListener(BaseActivity1 activity)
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
