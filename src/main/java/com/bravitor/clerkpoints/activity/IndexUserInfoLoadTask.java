/*
 * Reloads the signed-in user's info on a background thread and copies staff and permission fields
 * into the activity's preferences according to loginMode. After each write,
 * MyApplication.loadLoginResult runs and "which" is reset to 0. A null result from an IOException
 * changes nothing.
 */
package com.bravitor.clerkpoints.activity;

import android.util.Log;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.networkImpl.ResultReLoadUserInfo;
import com.bravitor.clerkpoints.task.BackgroundTask;

import java.io.IOException;

class IndexUserInfoLoadTask extends
		BackgroundTask<Void, Void, ResultReLoadUserInfo> {
	final ActivityIndex activity;

	IndexUserInfoLoadTask(ActivityIndex activity) {
		this.activity = activity;
	}

	@Override
	protected ResultReLoadUserInfo doInBackground(Void... params) {
		ResultReLoadUserInfo result = null;
		try {
			result = activity.dataManager.getReLoadUserInfo();
		} catch (IOException e) {
			Log.e("ActivityCenter", "IOException", e);
		}
		return result;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onPostExecute(ResultReLoadUserInfo result) {
		if (result != null) {
			// 按登录方式将员工及权限信息更新到首选项中
			if (activity.loginMode == 1) {
				// In mode 1 the preferences are written only when DyStaff comes back as an empty
				// string. Both staffPhone and channelId take the phone from loginResult, not from
				// the reloaded result.
				if ("".equals(result.getDyStaff())) {
					activity.preferences
							.edit()
							.putString("staffPhone",
									activity.loginResult.getStaffPhone())
							.putString("WdStaff", result.getWdStaff())
							.putString("DyStaff", result.getDyStaff())
							.putString("DzStaff", result.getDzStaff())
							.putString("channelId",
									activity.loginResult.getStaffPhone())
							.putString("isCanCheck", result.getIsCanCheck())
							.putString("isCanFinalReg", result.getIsCanFinalReg())
							.commit();
					// Runs only after the commit above, so the stored values are in place before
					// it is called.
					MyApplication.loadLoginResult();
					activity.preferences.edit().putInt("which", 0)
							.commit();
				}

			} else if (activity.loginMode == 2) {
				// Mode 2 does the same write, but only when DzStaff is empty.
				if ("".equals(result.getDzStaff())) {
					activity.preferences
							.edit()
							.putString("staffPhone",
									activity.loginResult.getStaffPhone())
							.putString("WdStaff", result.getWdStaff())
							.putString("DyStaff", result.getDyStaff())
							.putString("DzStaff", result.getDzStaff())
							.putString("channelId",
									activity.loginResult.getStaffPhone())
							.putString("isCanCheck", result.getIsCanCheck())
							.putString("isCanFinalReg", result.getIsCanFinalReg())
							.commit();
					MyApplication.loadLoginResult();
					activity.preferences.edit().putInt("which", 0)
							.commit();
				}

			} else if (activity.loginMode == 0) {
				// Mode 0 updates only the two permission flags and writes them unconditionally.
				// Any other mode writes nothing.
				activity.preferences
						.edit()
						.putString("isCanCheck", result.getIsCanCheck())
						.putString("isCanFinalReg", result.getIsCanFinalReg())
						.commit();
				MyApplication.loadLoginResult();
				activity.preferences.edit().putInt("which", 0)
						.commit();
			}
		}
	}
}
