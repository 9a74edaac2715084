/*
 * Asks the session store whether the phone number typed on the registration screen is acceptable.
 * While the request runs, the phone field is disabled and a progress layout is shown. The number
 * is read from the edit field when doInBackground runs. A result flagged "1" shows its message in
 * a tip dialog, and any other flag shows nothing. A null result, produced when the store throws
 * IOException, shows the generic failure toast.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultRegisterCode;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class CheckRegisterCodeTask extends
		BackgroundTask<Void, Void, ResultRegisterCode> {
	final ActivityRegister activity;

	CheckRegisterCodeTask(ActivityRegister activity) {
		this.activity = activity;
	}

	@Override
	protected ResultRegisterCode doInBackground(Void[] paramArrayOfParams) {
		ResultRegisterCode localResultRegisterCode;
		try {
			String str = this.activity.phoneNumEdit.getText().toString();
			localResultRegisterCode = this.activity.sessionStore
					.checkCorrectNum(str);
		} catch (IOException localIOException) {
			Log.e("ActivityL", "IOException", localIOException);
			localResultRegisterCode = null;
		}
		return localResultRegisterCode;
	}

	@Override
	protected void onPreExecute() {
		this.activity.phoneNumEdit.setEnabled(false);
		this.activity.progressLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(ResultRegisterCode paramResultRegisterCode) {
		// Every branch re-enables the phone field and hides the progress layout, undoing
		// onPreExecute; the branches differ only in the dialog or toast they show.
		if (paramResultRegisterCode != null) {
			if (paramResultRegisterCode.getFlag().equals("1")) {
				this.activity.showTipDialog(paramResultRegisterCode.getMsg());
				this.activity.phoneNumEdit.setEnabled(true);
				this.activity.progressLayout.setVisibility(View.GONE);
			} else {
				this.activity.phoneNumEdit.setEnabled(true);
				this.activity.progressLayout.setVisibility(View.GONE);
			}
		} else {
			this.activity.showToastRes(R.string.content_failed);
			this.activity.phoneNumEdit.setEnabled(true);
			this.activity.progressLayout.setVisibility(View.GONE);
		}
	}
}
