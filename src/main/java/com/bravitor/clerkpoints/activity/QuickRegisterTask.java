/*
 * Submits the phone number and SMS code from the quick registration screen. On success it stores
 * the returned staff details in the activity's preferences, reloads the application's login state,
 * and finishes both this screen and the login screen. Every input and button is disabled and a
 * progress layout is shown before the request; they are restored only on failure. When the
 * result's send flag is "1", a browser screen is opened on the returned URL with the encrypted
 * staff phone appended.
 */
package com.bravitor.clerkpoints.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultWDRegister;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class QuickRegisterTask extends
		BackgroundTask<Void, Void, ResultWDRegister> {
	final ActivityQuickRegistration activity;

	QuickRegisterTask(ActivityQuickRegistration activity) {
		this.activity = activity;
	}

	@Override
	protected ResultWDRegister doInBackground(Void[] paramArrayOfParams) {
		String phone = this.activity.phoneEdit.getText().toString();
		String smsCode = this.activity.smsCodeEdit.getText().toString();
		ResultWDRegister localResultWDRegister;
		try {
			localResultWDRegister = this.activity.apiClient.getWdRegisterInfo(phone, smsCode);
		} catch (IOException localIOException) {
			Log.e("ActivityL", "IOException", localIOException);
			localResultWDRegister = null;
		}
		return localResultWDRegister;
	}

	@Override
	protected void onPreExecute() {
		this.activity.phoneEdit.setEnabled(false);
		this.activity.smsCodeEdit.setEnabled(false);
		this.activity.registerButton.setEnabled(false);
		this.activity.registerLink.setEnabled(false);
		this.activity.getSmsButton.setEnabled(false);
		this.activity.progressLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(ResultWDRegister paramResultWDRegister) {
		if (paramResultWDRegister != null) {
			if ("1".equals(paramResultWDRegister.getFlag())) {
				activity.showToast(paramResultWDRegister.getMsg());

				// The phone number is taken from the edit field, not from the result; the other
				// values are copied as the server returned them.
				SharedPreferences.Editor editor = this.activity.preferences.edit()
						.putString("staffPhone", this.activity.phoneEdit.getText().toString())
						.putString("WdStaff", paramResultWDRegister.getWdStaff())
						.putString("DyStaff", paramResultWDRegister.getDyStaff())
						.putString("DzStaff", paramResultWDRegister.getDzStaff())
						.putString("channelId", paramResultWDRegister.getChannelId())
						.putString("isCanCheck", paramResultWDRegister.getIsCanCheck())
						.putString("isCanFinalReg", paramResultWDRegister.getIsCanFinalReg());
				// commit writes the values before returning, so they are stored ahead of the
				// loadLoginResult call below.
				editor.commit();

				MyApplication.loadLoginResult();
				// When the returned WdStaff equals "3", the int preference "which" is set to 0 and
				// committed before the login state is reloaded again.
				if (!"".equals(paramResultWDRegister.getWdStaff()) && "3".equals(paramResultWDRegister.getWdStaff())) {
					this.activity.preferences.edit().putInt("which", 0).commit();
				}

				MyApplication.loadLoginResult();
				String str = null;
				try {
					// The staff phone from the result is encrypted with a DesCipher built on a
					// fixed key string, then hex-encoded. If this throws, the exception is printed
					// and str stays null when the URL is built.
					str = new DesCipher("weidian").encryptToHex(paramResultWDRegister.getStaffPhone());
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Example: with a returned URL u, the browser receives u?src=<hex
				// phone>&flag=fromClient in the "URL" extra.
				if ("1".equals(paramResultWDRegister.getSend())) {
					Intent localIntent = new Intent();
					localIntent.setClass(activity, ActivityBrowser.class);
					localIntent.putExtra("URL", paramResultWDRegister
							.getUrl() + "?src=" + str + "&flag=fromClient");
					Log.i("tag", paramResultWDRegister.getUrl() + "?src=" + str + "&flag=fromClient");

					// The static login activity instance is finished together with this screen
					// before the browser screen is started.
					ActivityLogin.instance.finish();
					this.activity.finish();
					this.activity.startActivity(localIntent);
				}

				ActivityLogin.instance.finish();
				this.activity.finish();
			} else {
				// A refused registration re-enables exactly the controls onPreExecute disabled and
				// hides the progress layout; a null result does the same but shows the generic
				// failure toast instead of the server message.
				this.activity.showToast(paramResultWDRegister.getMsg());
				this.activity.phoneEdit.setEnabled(true);
				this.activity.smsCodeEdit.setEnabled(true);
				this.activity.registerButton.setEnabled(true);
				this.activity.registerLink.setEnabled(true);
				this.activity.getSmsButton.setEnabled(true);
				this.activity.progressLayout.setVisibility(View.GONE);
			}
		} else {
			this.activity.showToastRes(R.string.content_failed);
			this.activity.phoneEdit.setEnabled(true);
			this.activity.smsCodeEdit.setEnabled(true);
			this.activity.registerButton.setEnabled(true);
			this.activity.registerLink.setEnabled(true);
			this.activity.getSmsButton.setEnabled(true);
			this.activity.progressLayout.setVisibility(View.GONE);
		}
	}
}
