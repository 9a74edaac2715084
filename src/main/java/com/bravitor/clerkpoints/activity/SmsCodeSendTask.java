/*
 * Requests an SMS verification code for the phone in the activity's form, swapping the send button
 * for a progress indicator during the request. On a success flag the button returns and starts its
 * countdown. On a rejection or failed request the button returns without one.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultSMS;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

// 下发短信任务
class SmsCodeSendTask extends BackgroundTask<Void, Void, ResultSMS> {

	final ActivityMyCenterFinalReg activity;

	SmsCodeSendTask(ActivityMyCenterFinalReg activity) {
		this.activity = activity;
	}

	@Override
	protected ResultSMS doInBackground(Void... arg0) {
		
		ResultSMS result = null;
		try {
			// An IOException is logged and gives a null result, which shows the generic failure
			// toast.
			result = activity.apiClient.getFinalRegSms(activity.phoneEdit.getText()
					.toString());
		} catch (IOException e) {
			Log.e("ActivityFinalReg", "IOException", e);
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

			if (result.getFlag().equals("1")) {

				activity.showToast(result.getMsg());
				activity.smsButton.setVisibility(View.VISIBLE);
				activity.smsProgress.setVisibility(View.GONE);
				// The countdown starts only after a confirmed send, so a failed request leaves the
				// button usable at once.
				activity.smsButton.startCountdown();

			} else {

				activity.showToast(result.getMsg());
				activity.smsButton.setVisibility(View.VISIBLE);
				activity.smsProgress.setVisibility(View.GONE);
			}

		} else {
			activity.showToastRes(R.string.content_failed);
			activity.smsButton.setVisibility(View.VISIBLE);
			activity.smsProgress.setVisibility(View.GONE);
		}
	}
}
