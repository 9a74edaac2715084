/*
 * Dialog confirm handler that starts a PhoneBackVerifyTask, which deletes the second refund number
 * stored on the activity.
 */
package com.bravitor.clerkpoints.activity;

import android.content.DialogInterface;

class PhoneBackConfirmListener implements DialogInterface.OnClickListener {

	final ActivityMyCenterPhoneBack activity;

	PhoneBackConfirmListener(ActivityMyCenterPhoneBack activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new PhoneBackVerifyTask(activity).execute();
	}
}
