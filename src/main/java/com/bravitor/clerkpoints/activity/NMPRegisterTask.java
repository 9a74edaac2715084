/*
 * Submits a registration built from the register screen's inputs. On success it stores the
 * returned staff values in preferences and finishes the login, quick-registration and register
 * screens. Before the request it disables the phone and password fields, the city view and the
 * button and shows a progress layout. It re-enables them on either failure path so the user can
 * try again. The city comes from selectedCityId.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;
import android.view.View;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.networkImpl.ResultWDRegister;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

/**
 * <Pre>
 * 
 * 注册Task
 * 
 * <Pre>
 * 
 * <br>
 * <b> ActivityNMPRegister </b>
 * 
 */
class NMPRegisterTask extends BackgroundTask<Void, Void, ResultWDRegister> {

	private final ActivityNMPRegister registerActivity;

	NMPRegisterTask(ActivityNMPRegister registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	protected ResultWDRegister doInBackground(Void... params) {
		// The phone, password, confirm and referral texts are passed on exactly as typed, with no
		// trimming or validation here.
		String mobile = this.registerActivity.phoneEdit.getText().toString();
		String pwdString = this.registerActivity.passwordEdit.getText()
				.toString();
		String repwdString = this.registerActivity.confirmPasswordEdit
				.getText().toString();
		String recpcodeString = this.registerActivity.rewardPhoneEdit.getText()
				.toString();

		ResultWDRegister register = null;
		try {
			register = this.registerActivity.dataHelper.getWdRegister(mobile,
					pwdString, repwdString, "1", registerActivity.selectedCityId,
					recpcodeString);
		} catch (IOException e) {
			// A network failure is logged and yields null, which onPostExecute reports with the
			// content_failed message.
			Log.e("ActivityL", "IOException", e);
		}

		return register;
	}

	@Override
	protected void onPreExecute() {
		this.registerActivity.phoneEdit.setEnabled(false);
		this.registerActivity.passwordEdit.setEnabled(false);
		this.registerActivity.cityView.setEnabled(false);
		this.registerActivity.registerButton.setEnabled(false);
		this.registerActivity.progressLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPostExecute(ResultWDRegister result) {
		if (result != null) {
			if ("1".equals(result.getFlag())) {
				this.registerActivity.showToast(result.getMsg());
				// Stores the phone as typed plus the staff, channel and permission values from the
				// reply; commit() writes synchronously, so they are saved before loadLoginResult
				// runs.
				this.registerActivity
						.preferences
						.edit()
						.putString("staffPhone",
								this.registerActivity.phoneEdit.getText()
										.toString())
						.putString("WdStaff", result.getWdStaff())
						.putString("DyStaff", result.getDyStaff())
						.putString("DzStaff", result.getDzStaff())
						.putString("channelId", result.getChannelId())
						.putString("isCanCheck", result.getIsCanCheck())
						.putString("isCanFinalReg", result.getIsCanFinalReg())
						.commit();
				MyApplication.loadLoginResult();

				// When WdStaff is "3", an int "which" of 0 is also stored; any other value,
				// including an empty one, leaves "which" unchanged.
				if (!"".equals(result.getWdStaff())
						&& "3".equals(result.getWdStaff())) {
					this.registerActivity.preferences.edit()
							.putInt("which", 0).commit();
				}

				MyApplication.onLoginSuccess();

				// Closes the login and quick-registration screens through their static instance
				// fields, then this screen; both fields must be non-null when this branch runs.
				ActivityLogin.instance.finish();
				ActivityQuickRegistration.instance.finish();
				this.registerActivity.finish();
			} else {
				// A non-"1" flag shows the server's message and restores the form for another
				// attempt.
				this.registerActivity.showToast(result.getMsg());
				this.registerActivity.phoneEdit.setEnabled(true);
				this.registerActivity.passwordEdit.setEnabled(true);
				this.registerActivity.cityView.setEnabled(true);
				this.registerActivity.registerButton.setEnabled(true);
				this.registerActivity.progressLayout.setVisibility(View.GONE);
			}
		} else {
			// A null result gets the generic content_failed message instead of a server message.
			this.registerActivity.showToastRes(R.string.content_failed);
			this.registerActivity.phoneEdit.setEnabled(true);
			this.registerActivity.phoneEdit.setEnabled(true);
			this.registerActivity.passwordEdit.setEnabled(true);
			this.registerActivity.cityView.setEnabled(true);
			this.registerActivity.registerButton.setEnabled(true);
			this.registerActivity.progressLayout.setVisibility(View.GONE);
		}
	}
}
