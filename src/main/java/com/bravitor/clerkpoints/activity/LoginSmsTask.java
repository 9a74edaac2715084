/*
 * Requests an SMS code for the phone number in the login screen on a background thread, hiding the
 * button behind a progress view while it runs. When the task ends the button is shown again in
 * every case, and only flag "1" starts its countdown.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultSMS;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class LoginSmsTask extends BackgroundTask<Void, Void, ResultSMS> {
	final ActivityLogin activity;

	LoginSmsTask(ActivityLogin activity) {
		this.activity = activity;
	}

	@Override
	protected ResultSMS doInBackground(Void... params) {
		ResultSMS result = null;
		try {
			result = activity.sessionManager.getResultSms(activity.phoneEdit.getText().toString());
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
		activity.smsButton.setVisibility(View.GONE);
		activity.smsProgress.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(ResultSMS result) {
		if (result != null) {
			// getFlag is compared directly, so a null flag would throw. Any flag other than "1"
			// only shows the server message.
			if (result.getFlag().equals("1")) {
				activity.showToast(result.getMsg());
				activity.smsButton.setVisibility(View.VISIBLE);
				activity.smsProgress.setVisibility(View.GONE);
				activity.smsButton.startCountdown();
			} else {
				activity.showToast(result.getMsg());
				activity.smsButton.setVisibility(View.VISIBLE);
				activity.smsProgress.setVisibility(View.GONE);
			}
		} else {
			// A null result, from an IOException, shows a fixed failure string instead of a server
			// message.
			activity.showToastRes(R.string.content_failed);
			activity.smsButton.setVisibility(View.VISIBLE);
			activity.smsProgress.setVisibility(View.GONE);
		}
	}
}
