package com.bravitor.clerkpoints.activity;

import android.util.Log;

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
		this.activity.smsCodeButton.setVisibility(8);
		this.activity.smsCodeProgress.setVisibility(0);
	}

	@Override
	protected void onPostExecute(ResultRegisterCode paramResultRegisterCode) {
		if (paramResultRegisterCode != null) {
			if (paramResultRegisterCode.getFlag().equals("1")) {
				this.activity.showToast(paramResultRegisterCode.getMsg());
				this.activity.smsCodeButton.setVisibility(0);
				this.activity.smsCodeProgress.setVisibility(8);
				this.activity.smsCodeButton.startCountdown();
			} else {
				activity.showToast(paramResultRegisterCode.getMsg());
				this.activity.smsCodeButton.setVisibility(0);
				this.activity.smsCodeProgress.setVisibility(8);
			}
		} else {
			activity.showToastRes(R.string.content_failed);
			activity.smsCodeButton.setVisibility(0);
			activity.smsCodeProgress.setVisibility(8);
		}
	}
}
