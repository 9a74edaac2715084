/*
 * Requests an SMS verification code for the phone number in the change-card form. While the
 * request runs, the SMS button is replaced by a progress indicator. onPostExecute puts the button
 * back in every outcome and starts its countdown only when the server returns flag "1". Any other
 * flag shows the server message, and a null result, from a logged IOException, shows the generic
 * failure text.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultWDSMS;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class WdSmsTask extends BackgroundTask<Void, Void, ResultWDSMS> {
	final ActivityMyCenterChangeCard changeCardActivity;
	
	WdSmsTask(ActivityMyCenterChangeCard changeCardActivity) {
		this.changeCardActivity = changeCardActivity;
	}
	
	@Override
	protected ResultWDSMS doInBackground(Void... arg0) {
		ResultWDSMS resultWDSMS = null;
		try {
			// The phone number is read from the field when the background step starts.
			resultWDSMS = this.changeCardActivity.apiClient.getChangeCardSms(changeCardActivity.phoneEdit.getText().toString());
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		
		return resultWDSMS;
	}

	@Override
	protected void onPreExecute() {
		// Hiding the button while the request runs stops a second request from the same button
		// until a response arrives.
		changeCardActivity.smsButton.setVisibility(View.GONE);
		changeCardActivity.smsProgress.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onPostExecute(final ResultWDSMS resultWDSMS) {
		if (resultWDSMS != null) {
			if (resultWDSMS.getFlag().equals("1")) {
				changeCardActivity.showToast(resultWDSMS.getMsg());
				changeCardActivity.smsButton.setVisibility(View.VISIBLE);
				changeCardActivity.smsProgress.setVisibility(View.GONE);
				// The countdown starts only after a successful send. A failed send leaves the
				// button ready to press again at once.
				changeCardActivity.smsButton.startCountdown();
			} else {
				changeCardActivity.showToast(resultWDSMS.getMsg());
				changeCardActivity.smsButton.setVisibility(View.VISIBLE);
				changeCardActivity.smsProgress.setVisibility(View.GONE);
			}
		} else {
			changeCardActivity.showToastRes(R.string.content_failed);
			changeCardActivity.smsButton.setVisibility(View.VISIBLE);
			changeCardActivity.smsProgress.setVisibility(View.GONE);
		}
	}
}
