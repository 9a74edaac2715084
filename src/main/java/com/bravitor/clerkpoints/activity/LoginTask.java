/*
 * Signs a staff member in with a phone number and SMS code. On success it saves the login data,
 * may open a browser page, and finishes the login screen with the phone number as its result.
 * onPreExecute locks every input and shows the progress overlay. doInBackground calls the session
 * manager with the entered phone and code. onPostExecute branches on the result flag: "1"
 * completes the login. Any other flag, or a null result from an IOException, shows a message and
 * unlocks the form so the user can try again.
 */
package com.bravitor.clerkpoints.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultLogin;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class LoginTask extends BackgroundTask<Void, Void, ResultLogin> {
	final ActivityLogin loginActivity;
	
	LoginTask(ActivityLogin loginActivity) {
		this.loginActivity = loginActivity;
	}
	
	@Override
	protected ResultLogin doInBackground(Void... arg0) {
		// The entered values are read when the background step starts.
		String phone = this.loginActivity.phoneEdit.getText().toString();
		String smsCode = this.loginActivity.smsCodeEdit.getText().toString();
		
		ResultLogin resultLogin = null;
		try {
			resultLogin = loginActivity.sessionManager.login(phone, smsCode);
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		
		return resultLogin;
	}

	@Override
	protected void onPreExecute() {
		loginActivity.phoneEdit.setEnabled(false);
		loginActivity.smsCodeEdit.setEnabled(false);
		loginActivity.loginButton.setEnabled(false);
		loginActivity.registerText.setEnabled(false);
		loginActivity.autoLoginCheck.setEnabled(false);
		loginActivity.smsButton.setEnabled(false);
		loginActivity.progressLayout.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onPostExecute(final ResultLogin resultLogin) {
		if (resultLogin != null) {
			// Only a flag of "1" counts as a successful login; any other flag shows the server
			// message and leaves the screen open.
			if ("1".equals(resultLogin.getFlag())) {
				// The login fields are committed before loadLoginResult runs, so the preferences
				// hold them at that point, whether or not auto-login is checked.
				loginActivity.preferences.edit().putString("staffPhone", loginActivity.phoneEdit.getText().toString()).putString("WdStaff", resultLogin.getWdStaff()).putString("DyStaff", resultLogin.getDyStaff()).putString("DzStaff", resultLogin.getDzStaff()).putString("channelId", resultLogin.getChannelId()).putString("isCanCheck", resultLogin.getIsCanCheck()).putString("isCanFinalReg", resultLogin.getIsCanFinalReg()).commit();
				
				MyApplication.loadLoginResult();
				
				// With auto-login unchecked, the same keys are removed right after
				// loadLoginResult, so they are not kept in the preferences for a later start.
				if (!loginActivity.autoLoginCheck.isChecked()) {
					loginActivity.preferences.edit().remove("staffPhone").remove("WdStaff").remove("DyStaff").remove("DzStaff").remove("channelId").remove("isCanCheck").remove("isCanFinalReg").commit();
				}
					
				// A WdStaff value of "3" also stores 0 under the "which" key. Other values leave
				// "which" unchanged.
				if (!"".equals(resultLogin.getWdStaff()) && "3".equals(resultLogin.getWdStaff())) {
					loginActivity.preferences.edit().putInt("which", 0).commit();
				}
				
				loginActivity.showToast(resultLogin.getMsg());
			
				MyApplication.onLoginSuccess();
				
				try {
					DesCipher cipher = new DesCipher("weidian");
					cipher.encryptToHex(resultLogin.getStaffPhone());
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				// A send flag of "1" opens the returned URL in ActivityBrowser before this screen
				// finishes.
				if ("1".equals(resultLogin.getSend())) {
					Intent intent1 = new Intent();
					intent1.setClass(loginActivity, ActivityBrowser.class);
					intent1.putExtra("URL", resultLogin.getUrl());
					loginActivity.startActivity(intent1);
				}
			
				// The caller gets RESULT_OK with the staff phone from the server under "phone".
				// The controls stay disabled because the activity is finishing.
				Intent intent = new Intent();
				intent.putExtra("phone", resultLogin.getStaffPhone());
				loginActivity.setResult(Activity.RESULT_OK, intent);
				loginActivity.finish();
			
			} else {
				
				// On a rejected login every control locked in onPreExecute is unlocked again and
				// the overlay is hidden.
				loginActivity.showToast(resultLogin.getMsg());
				loginActivity.phoneEdit.setEnabled(true);
				loginActivity.smsCodeEdit.setEnabled(true);
				loginActivity.loginButton.setEnabled(true);
				loginActivity.registerText.setEnabled(true);
				loginActivity.autoLoginCheck.setEnabled(true);
				loginActivity.smsButton.setEnabled(true);
				loginActivity.progressLayout.setVisibility(View.GONE);
			}
		} else {
			loginActivity.showToastRes(R.string.content_failed);
			loginActivity.phoneEdit.setEnabled(true);
			loginActivity.smsCodeEdit.setEnabled(true);
			loginActivity.loginButton.setEnabled(true);
			loginActivity.registerText.setEnabled(true);
			loginActivity.autoLoginCheck.setEnabled(true);
			loginActivity.smsButton.setEnabled(true);
			loginActivity.progressLayout.setVisibility(View.GONE);
		}
	}

}
