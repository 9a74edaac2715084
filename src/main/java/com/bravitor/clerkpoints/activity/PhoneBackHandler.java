/*
 * Handles message 1 by asking the activity to reload its refund number bindings and ignores other
 * messages; the save and delete tasks post that message after success.
 */
package com.bravitor.clerkpoints.activity;

import android.os.Handler;
import android.os.Message;

class PhoneBackHandler extends Handler {

	final ActivityMyCenterPhoneBack activity;

	PhoneBackHandler(ActivityMyCenterPhoneBack activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.loadPhoneBindings();
			break;
		default:
			break;
		}
	}
}
