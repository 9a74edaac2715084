/*
 * Submits a phone number and SMS code for a card change and reports the server's answer to the
 * user. onPreExecute locks the input fields and buttons and shows the progress overlay.
 * doInBackground sends both values to the API client. onPostExecute shows the server message or a
 * generic failure text, then unlocks every control, including the SMS button.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultSMS;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class ChangeCardSmsTask extends BackgroundTask<Void, Void, ResultSMS> {
	final ActivityMyCenterChangeCard changeCardActivity;
	
	ChangeCardSmsTask(ActivityMyCenterChangeCard changeCardActivity) {
		this.changeCardActivity = changeCardActivity;
	}
	
	@Override
	protected ResultSMS doInBackground(Void... arg0) {
		// The phone number and code are read when the background step starts, not when the task is
		// created.
		String phone = this.changeCardActivity.phoneEdit.getText().toString();
		String smsCode = this.changeCardActivity.smsCodeEdit.getText().toString();
		
		ResultSMS resultSMS = null;
		try {
			// An IOException is logged and leaves the result null; onPostExecute then shows the
			// generic failure text.
			resultSMS = this.changeCardActivity.apiClient.getChangeCardResult(phone, smsCode);
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		
		return resultSMS;
	}

	@Override
	protected void onPreExecute() {
		changeCardActivity.phoneEdit.setEnabled(false);
		changeCardActivity.smsCodeEdit.setEnabled(false);
		changeCardActivity.sureButton2.setEnabled(false);
		changeCardActivity.lastMonthButton.setEnabled(false);
		changeCardActivity.moreView.setEnabled(false);
		changeCardActivity.progressLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onPostExecute(final ResultSMS resultSMS) {
		if (resultSMS != null) {
			// A flag of "1" is the only success case; only then are both fields cleared, so the
			// next entry starts empty.
			if ("1".equals(resultSMS.getFlag())) {
				
				changeCardActivity.showToast(resultSMS.getMsg());
				changeCardActivity.phoneEdit.getText().clear();
				changeCardActivity.smsCodeEdit.getText().clear();
				
			} else {
				
				changeCardActivity.showToast(resultSMS.getMsg());
			}
		} else {
			changeCardActivity.showToastRes(R.string.content_failed);
		}
		// Controls are re-enabled on every outcome; without this the screen would stay locked
		// after a failure.
		changeCardActivity.phoneEdit.setEnabled(true);
		changeCardActivity.smsCodeEdit.setEnabled(true);
		changeCardActivity.sureButton2.setEnabled(true);
		changeCardActivity.lastMonthButton.setEnabled(true);
		changeCardActivity.moreView.setEnabled(true);
		changeCardActivity.smsButton.setEnabled(true);
		changeCardActivity.progressLayout.setVisibility(View.GONE);
	}

}
