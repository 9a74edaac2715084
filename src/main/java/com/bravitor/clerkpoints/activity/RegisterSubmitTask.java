/*
 * Submits a registration check-in with the phone, SMS code and IMEI typed into the activity,
 * locking the form behind a progress layout while the request runs. On a success flag of "1" the
 * three inputs are cleared. Either way the server message is shown and the form is unlocked.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultSMS;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

/**
 * 
 * @Description: 登记提交
 */
class RegisterSubmitTask extends BackgroundTask<Void, Void, ResultSMS> {

	final ActivityMyCenterFinalReg activity;

	RegisterSubmitTask(ActivityMyCenterFinalReg activity) {
		this.activity = activity;
	}

	// 后台耗时操作方法，在非主线程中运行
	@Override
	protected ResultSMS doInBackground(Void... params) {
		ResultSMS resultSMS = null;
		String phone = activity.phoneEdit.getText().toString();
		// A fixed sales order id is sent with every submission rather than one taken from the
		// form.
		String salesOrderId = "50000";
		// The inputs are read on the background thread after onPreExecute has disabled them, so
		// the user cannot edit them mid-request.
		String smsCode = activity.smsCodeEdit.getText().toString();
		String imeiCoe = activity.imeiEdit.getText().toString();
		try {
			resultSMS = activity.apiClient.checkIn(phone, salesOrderId, smsCode,
					imeiCoe);
		} catch (IOException e) {
			Log.e("ActivityFinalReg", "IOException", e);
		}
		return resultSMS;
	}

	// 后台运行前的准备工作，在主线程中运行
	@Override
	protected void onPreExecute() {
		activity.phoneEdit.setEnabled(false);
		activity.imeiEdit.setEnabled(false);
		activity.smsCodeEdit.setEnabled(false);
		activity.submitButton.setEnabled(false);
		activity.smsButton.setEnabled(false);
		activity.progressLayout.setVisibility(View.VISIBLE);
	}

	// 后台运行结束后，在主线程中运行
	@Override
	protected void onPostExecute(ResultSMS result) {
		if (result != null) {
			if ("1".equals(result.getFlag())) {
				activity.showToast(result.getMsg());
				// Clearing only after success keeps the entered values for correction when the
				// server rejects them.
				activity.phoneEdit.getText().clear();
				activity.smsCodeEdit.getText().clear();
				activity.imeiEdit.getText().clear();

			} else {
				activity.showToast(result.getMsg());
			}

		} else {
			activity.showToastRes(R.string.content_failed);
		}
		// Enabling these after both branches unlocks the form after every result, including a
		// failed request.
		activity.phoneEdit.setEnabled(true);
		activity.imeiEdit.setEnabled(true);
		activity.smsCodeEdit.setEnabled(true);
		activity.submitButton.setEnabled(true);
		activity.smsButton.setEnabled(true);
		activity.progressLayout.setVisibility(View.GONE);
	}
}
