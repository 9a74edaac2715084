/*
 * Requests an SMS code for the phone number on the quick registration screen, replacing the
 * get-code button with a progress bar while the request runs. A result flagged "1" shows the
 * server message and starts the button's countdown. Any other flag shows the message without a
 * countdown. A null result, returned after an IOException, shows the generic failure toast.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultWDSMS;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class QuickRegisterSmsTask extends BackgroundTask<Void, Void, ResultWDSMS> {
	final ActivityQuickRegistration activity;

	QuickRegisterSmsTask(ActivityQuickRegistration activity) {
		this.activity = activity;
	}

	@Override
	protected ResultWDSMS doInBackground(Void[] paramArrayOfParams) {
		ResultWDSMS localResultWDSMS;
		try {
			String str = this.activity.phoneEdit.getText().toString();
			localResultWDSMS = this.activity.apiClient.getWdSms(str);
		} catch (IOException localIOException) {
			Log.e("ActivityL", "IOException", localIOException);
			localResultWDSMS = null;
		}
		return localResultWDSMS;
	}

	@Override
	protected void onPreExecute() {
		this.activity.getSmsButton.setVisibility(View.GONE);
		this.activity.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(ResultWDSMS paramResultWDSMS) {
		// All three branches make the button visible again and hide the progress bar, so a new
		// request can be made after a failure.
		if (paramResultWDSMS != null) {
			if (paramResultWDSMS.getFlag().equals("1")) {
				this.activity.showToast(paramResultWDSMS.getMsg());
				this.activity.getSmsButton.setVisibility(View.VISIBLE);
				this.activity.progressBar.setVisibility(View.GONE);
				// The countdown starts only on success, after the button has been made visible
				// again.
				this.activity.getSmsButton.startCountdown();
			} else {
				this.activity.showToast(paramResultWDSMS.getMsg());
				this.activity.getSmsButton.setVisibility(View.VISIBLE);
				this.activity.progressBar.setVisibility(View.GONE);
			}
		} else {
			this.activity.showToastRes(R.string.content_failed);
			this.activity.getSmsButton.setVisibility(View.VISIBLE);
			this.activity.progressBar.setVisibility(View.GONE);
		}
	}
}
