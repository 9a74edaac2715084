/*
 * Asks the session store to send a registration code to the phone number typed on the registration
 * screen, replacing the code button with a progress view during the request. A result flagged "1"
 * shows the server message and starts the button's countdown; any other flag shows the message
 * only. A null result, returned after an IOException, shows the generic failure toast.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultRegisterCode;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class SendRegisterCodeTask extends
		BackgroundTask<Void, Void, ResultRegisterCode> {
	final ActivityRegister activity;

	SendRegisterCodeTask(ActivityRegister activity) {
		this.activity = activity;
	}

	@Override
	protected ResultRegisterCode doInBackground(Void[] paramArrayOfParams) {
		ResultRegisterCode localResultRegisterCode;
		try {
			// The number is read from the field when doInBackground runs, not when the task is
			// created.
			String str = this.activity.phoneNumEdit.getText().toString();
			localResultRegisterCode = this.activity.sessionStore
					.getRegisterCode(str);
		} catch (IOException localIOException) {
			Log.e("ActivityL", "IOException", localIOException);
			localResultRegisterCode = null;
		}
		return localResultRegisterCode;
	}

	@Override
	protected void onPreExecute() {
		this.activity.smsCodeButton.setVisibility(View.GONE);
		this.activity.smsCodeProgress.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(ResultRegisterCode paramResultRegisterCode) {
		// All branches restore the button and hide the progress view, so after success the only
		// lasting difference is the running countdown.
		if (paramResultRegisterCode != null) {
			if (paramResultRegisterCode.getFlag().equals("1")) {
				this.activity.showToast(paramResultRegisterCode.getMsg());
				this.activity.smsCodeButton.setVisibility(View.VISIBLE);
				this.activity.smsCodeProgress.setVisibility(View.GONE);
				this.activity.smsCodeButton.startCountdown();
			} else {
				activity.showToast(paramResultRegisterCode.getMsg());
				this.activity.smsCodeButton.setVisibility(View.VISIBLE);
				this.activity.smsCodeProgress.setVisibility(View.GONE);
			}
		} else {
			activity.showToastRes(R.string.content_failed);
			activity.smsCodeButton.setVisibility(View.VISIBLE);
			activity.smsCodeProgress.setVisibility(View.GONE);
		}
	}
}
