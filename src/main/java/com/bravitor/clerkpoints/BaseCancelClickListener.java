/*
 * Click handler that closes the given activity's exit popup when it exists and is showing, and
 * otherwise does nothing.
 */
package com.bravitor.clerkpoints;

import android.view.View;

class BaseCancelClickListener implements View.OnClickListener {
	final BaseActivity1 activity;

	BaseCancelClickListener(BaseActivity1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.exitPopup != null && activity.exitPopup.isShowing()) {
			activity.exitPopup.dismiss();
		}
	}
}
