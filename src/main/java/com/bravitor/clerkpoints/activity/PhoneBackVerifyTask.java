/*
 * Deletes the second refund number in the background and, on success, collapses the screen back to
 * a single slot. The number deleted is activity.phoneTwo, which the number load or a second-slot
 * save sets.
 */
package com.bravitor.clerkpoints.activity;

import android.os.Message;
import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultSMS;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class PhoneBackVerifyTask extends BackgroundTask<Void, Void, ResultSMS> {

	final ActivityMyCenterPhoneBack activity;

	PhoneBackVerifyTask(ActivityMyCenterPhoneBack activity) {
		this.activity = activity;
	}

	@Override
	protected ResultSMS doInBackground(Void... params) {
		ResultSMS result = null;
		try {
			result = activity.dataCache.deletePhoneBackNumber(activity.phoneTwo);
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onPostExecute(ResultSMS result) {
		if (result != null) {

			if ("1".equals(result.getFlag())) {
				
				activity.phoneTwoLayout.setVisibility(View.GONE);
				activity.ruleOneText.setVisibility(View.VISIBLE);
				activity.ruleTwoText.setVisibility(View.GONE);
				
				// If the first slot is still empty, it is unlocked and focused so the user can
				// enter a number.
				if ("".equals(activity.phoneOneEdit.getText().toString())) {
					activity.phoneOneEdit.setEnabled(true);
					activity.phoneOneEdit.requestFocus();
				}
				
				activity.phoneTwoEdit.getText().clear();
				// Clearing the stored number keeps a later request from reusing the deleted value.
				activity.phoneTwo = ""; 

				// The handler message reloads the bindings after this local reset, and bindState
				// drops to 1 to match the single remaining slot.
				Message m = activity.handler.obtainMessage(1);
				activity.handler.sendMessage(m);
				activity.bindState = 1;
			}
			// The server's message is shown whatever the flag.
			activity.showToast(result.getMsg());

		} else {
			activity.showToastRes(R.string.content_failed);
		}
	}
}
