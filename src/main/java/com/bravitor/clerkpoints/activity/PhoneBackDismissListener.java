/*
 * Dialog button handler that only dismisses the dialog and leaves the refund number bindings as
 * they were.
 */
package com.bravitor.clerkpoints.activity;

import android.content.DialogInterface;

class PhoneBackDismissListener implements DialogInterface.OnClickListener {

	final ActivityMyCenterPhoneBack activity;

	PhoneBackDismissListener(ActivityMyCenterPhoneBack activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
