/*
 * Sends the registration form passed to the task to the session store, and finishes the
 * registration screen when the server accepts it. The commit controls are hidden and a progress
 * layout is shown during the request.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.model.ModelRegister;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class RegisterTask extends BackgroundTask<RegisterForm, Void, ModelRegister> {
	final ActivityRegister activity;

	RegisterTask(ActivityRegister activity) {
		this.activity = activity;
	}

	@Override
	protected ModelRegister doInBackground(final RegisterForm[] paramArrayOfParams) {
		// The caller must pass a RegisterForm when executing the task; only the first element is
		// read.
		RegisterForm form = paramArrayOfParams[0];
		ModelRegister localModelRegister;
		try {
			localModelRegister = this.activity.sessionStore.register(form.getPhone(),
					form.getCode(), form.getPassword(), form.getName(), form.getRegion(), form.getChannel(), form.getShopName());
		} catch (IOException localIOException) {
			Log.e("ActivityRegister", "IOException", localIOException);
			localModelRegister = null;
		}
		return localModelRegister;
	}

	@Override
	protected void onPreExecute() {
		this.activity.progressLayout.setVisibility(View.VISIBLE);
		this.activity.commitLayout.setVisibility(View.GONE);
	}

	@Override
	protected void onPostExecute(ModelRegister paramModelRegister) {
		// A flag of "1" shows the message and finishes the activity. Any other flag, or a null
		// result after an IOException, hides progress and brings back the commit controls so the
		// form can be sent again.
		if (paramModelRegister != null) {
			if ("1".equals(paramModelRegister.getFlag())) {
				this.activity.showToast(paramModelRegister.getMsg());
				this.activity.finish();
			} else {
				this.activity.showToast(paramModelRegister.getMsg());
				this.activity.progressLayout.setVisibility(View.GONE);
				this.activity.commitLayout.setVisibility(View.VISIBLE);
			}
		} else {
			this.activity.showToastRes(R.string.content_failed);
			this.activity.progressLayout.setVisibility(View.GONE);
			this.activity.commitLayout.setVisibility(View.VISIBLE);
		}
	}
}
