/*
 * Cancel handler for MenuBaseActivity's exit popup: dismisses exitPopup when it is non-null and
 * showing, otherwise does nothing.
 */
package com.bravitor.clerkpoints;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
	final MenuBaseActivity activity;

	CancelClickListener(MenuBaseActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (activity.exitPopup != null && activity.exitPopup.isShowing())
		{
			activity.exitPopup.dismiss();
		}
	}
}
