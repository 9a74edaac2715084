package com.bravitor.clerkpoints;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.activity.ActivityMainClerkSetting;

/**
 * Base for screens that share the options menu and the exit popup.
 */
public abstract class BaseActivity1 extends FragmentActivity {

	private ImageButton cancelButton;
	private ImageButton sureButton;
	PopupWindow exitPopup;
	private int dialogId;

	public void showExitDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.exitdialog, null, true);
		cancelButton = (ImageButton) view.findViewById(R.id.cancel);
		sureButton = (ImageButton) view.findViewById(R.id.sure);
		// Focus starts on the cancel button rather than on the confirm one.
		cancelButton.requestFocus();
		cancelButton.setOnClickListener(new BaseCancelClickListener(this));
		sureButton.setOnClickListener(new BaseSureClickListener(this));
		// The true argument makes the full-screen popup focusable, so it receives key and touch
		// input.
		exitPopup = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT, true);
		exitPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
		exitPopup.update();
	}

	/**
	 * 打开指定的activity
	 * 
	 * @param openClass
	 */
	protected void openActivity(Class<?> openClass) {
		Intent intent = new Intent();
		intent.setClass(this, openClass);
		startActivity(intent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item ids 2 to 5 must match onOptionsItemSelected. Staff get switch user (3) where others
		// get login (2).
		if (MyApplication.isStaff()) {
			menu.add(0, 3, 1, "切换用户").setIcon(
					android.R.drawable.ic_menu_revert);
			menu.add(0, 4, 2, "设置").setIcon(
					android.R.drawable.ic_menu_preferences);
			menu.add(0, 5, 3, "退出").setIcon(
					android.R.drawable.ic_menu_close_clear_cancel);
		} else {
			menu.add(0, 2, 1, "登录").setIcon(
					android.R.drawable.ic_menu_revert);
			menu.add(0, 4, 2, "设置").setIcon(
					android.R.drawable.ic_menu_preferences);
			menu.add(0, 5, 3, "退出").setIcon(
					android.R.drawable.ic_menu_close_clear_cancel);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		if (2 == item.getItemId()) {
			openActivity(ActivityLogin.class);
			result = true;
		} else if (3 == item.getItemId()) {
			//logout
			sharedPref.edit().remove("staffPhone")
					.remove("WdStaff")
					.remove("DyStaff")
					.remove("DzStaff")
					.remove("channelId").commit();
			// Reload after removing the keys, so loginResult and isStaff see the cleared values,
			// which now read as "-1", before login opens.
			MyApplication.loadLoginResult();
			openActivity(ActivityLogin.class);
			result = true;
		} else if (4 == item.getItemId()) {
			// Non-staff users are sent to login instead of the staff settings screen.
			if (MyApplication.isStaff()) {
				openActivity(ActivityMainClerkSetting.class);
			} else {
				openActivity(ActivityLogin.class);
			}
			result = true;
		} else if (5 == item.getItemId()) {
			showExitDialog();
			result = true;
		}
		return result;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
		this.dialogId = id;

	}

}
