/*
 * Logs a staff member in with the phone and password typed into ActivityNotMobileLogin, through
 * its accountManager. onPreExecute locks the inputs and shows the progress layout. On success
 * onPostExecute stores the returned staff fields, notifies MyApplication and closes both login
 * screens. On a rejected or failed request it unlocks the inputs and hides the progress again; the
 * success path skips this because it finishes the activity.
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

class LoginTask2 extends BackgroundTask<Void, Void, ResultLogin>{
	final ActivityNotMobileLogin outer;
	LoginTask2(ActivityNotMobileLogin a){
		this.outer = a;
	}
	@Override
	protected void onPreExecute() {
		outer.phoneEdit.setEnabled(false);
		outer.passwordEdit.setEnabled(false);
		outer.loginButton.setEnabled(false);
		outer.autoLoginCheckBox.setEnabled(false);
		outer.progressLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected ResultLogin doInBackground(Void... params) {
		// The text is read from the views at run time, which is why onPreExecute disables them
		// first.
		String phone = outer.phoneEdit.getText().toString();
		String password = outer.passwordEdit.getText().toString();
		ResultLogin result = null;
		try {
			result = outer.accountManager.getNotMobileLogin(phone, password);
		} catch (IOException e) {
			Log.e("ActivityL", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPostExecute(ResultLogin result) {
		if(result != null){
			if("1".equals(result.getFlag())){
				// The staff fields are committed before MyApplication.loadLoginResult() runs. When
				// auto-login is unchecked they are removed right after it, so they stay stored
				// only if the box is checked.
				outer.preferences.edit()
						.putString("staffPhone", outer.phoneEdit.getText().toString())
						.putString("WdStaff", result.getWdStaff())
						.putString("DyStaff", result.getDyStaff())
						.putString("DzStaff", result.getDzStaff())
						.putString("channelId", result.getChannelId())
						.putString("isCanCheck", result.getIsCanCheck())
						.commit();
				MyApplication.loadLoginResult();
				if(!outer.autoLoginCheckBox.isChecked()){
					outer.preferences.edit()
							.remove("staffPhone")
							.remove("WdStaff")
							.remove("DyStaff")
							.remove("DzStaff")
							.remove("channelId")
							.remove("isCanCheck")
							.commit();
				}
				// The "which" preference is reset to 0 only when WdStaff equals "3".
				if(!"".equals(result.getWdStaff()) && "3".equals(result.getWdStaff())){
					outer.preferences.edit().putInt("which", 0).commit();
				}
				outer.showToast(result.getMsg());

				MyApplication.onLoginSuccess();

				// 返回登录的手机号
				Intent intent = new Intent();
				// The caller gets the phone number returned by the server, not the typed one, in
				// the "phone" extra.
				intent.putExtra("phone", result.getStaffPhone());
				outer.setResult(Activity.RESULT_OK, intent);
				// ActivityLogin.instance must be set here, because both the login screen and this
				// one are finished.
				ActivityLogin.instance.finish();
				outer.finish();

			}else{
				outer.showToast(result.getMsg());
				outer.phoneEdit.setEnabled(true);
				outer.passwordEdit.setEnabled(true);
				outer.loginButton.setEnabled(true);
				outer.autoLoginCheckBox.setEnabled(true);
				outer.progressLayout.setVisibility(View.GONE);
			}
		}else{
			outer.showToastRes(R.string.content_failed);
			outer.phoneEdit.setEnabled(true);
			outer.passwordEdit.setEnabled(true);
			outer.loginButton.setEnabled(true);
			outer.autoLoginCheckBox.setEnabled(true);
			outer.progressLayout.setVisibility(View.GONE);
		}
	}

}
