/*
 * Base activity that supplies the options menu, an exit confirmation popup and small helpers for
 * toasts, starting an activity by class and checking the network. The menu depends on
 * MyApplication.isStaff when it is built: staff get switch user, settings and exit, others get
 * login, settings and exit. onOptionsItemSelected dispatches on item IDs 2 to 5. exitPopup is
 * package-visible so the cancel and confirm listeners can dismiss it.
 */
package com.bravitor.clerkpoints;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.bravitor.clerkpoints.activity.ActivityLogin;
import com.bravitor.clerkpoints.activity.ActivityMainClerkSetting;

public abstract class MenuBaseActivity extends Activity {

	private ImageButton cancelButton, sureButton;
	PopupWindow exitPopup;
	/* 最近一次准备的对话框ID */
	private int dialogId;

	public void showExitDialog() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View popupView = inflater.inflate(R.layout.exitdialog, null, true);
		cancelButton = (ImageButton) popupView.findViewById(R.id.cancel);
		sureButton = (ImageButton) popupView.findViewById(R.id.sure);
		// Gives the cancel button initial focus, so the focused choice starts on cancel rather
		// than exit.
		cancelButton.requestFocus();
		cancelButton.setOnClickListener(new CancelClickListener(this));
		sureButton.setOnClickListener(new SureClickListener(this));
		// Focusable full-screen popup centred on the screen. Each call builds a new window and
		// stores it in exitPopup, so the listeners only dismiss the latest one.
		exitPopup = new PopupWindow(popupView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
		exitPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
		exitPopup.update();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The add arguments are group 0, item ID, display order and title. These IDs must match
		// the numeric checks in onOptionsItemSelected.
		if (MyApplication.isStaff()) {
			menu.add(0, 3, 1, "切换用户").setIcon(android.R.drawable.ic_menu_revert);
			menu.add(0, 4, 2, "设置").setIcon(android.R.drawable.ic_menu_preferences);
			menu.add(0, 5, 3, "退出").setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		} else {
			menu.add(0, 2, 1, "登录").setIcon(android.R.drawable.ic_menu_revert);
			menu.add(0, 4, 2, "设置").setIcon(android.R.drawable.ic_menu_preferences);
			menu.add(0, 5, 3, "退出").setIcon(android.R.drawable.ic_menu_close_clear_cancel);
		}
		return true;
	}

	// 菜单点击监听
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only IDs 2 to 5 set the flag; any other item returns false without calling super.
		boolean flag = false;
		SharedPreferences sharedPre = PreferenceManager.getDefaultSharedPreferences(this);
		if (2 == item.getItemId()) {
			// 登录
			startActivityFor(ActivityLogin.class);
			flag = true;
		} else if (3 == item.getItemId()) {
			// 切换用户
			sharedPre.edit().remove("staffPhone").remove("WdStaff").remove("DyStaff").remove("DzStaff").remove("channelId").commit();
			MyApplication.loadLoginResult();// 清除内存中的当前用户
			sharedPre.edit().putInt("which", -1).commit();
			startActivityFor(ActivityLogin.class);
			flag = true;
		} else if (4 == item.getItemId()) {
			// 设置, 判断是否已经登录，登录后跳转到设置页面，未登录跳转到登录页面
			if (MyApplication.isStaff()) {
				startActivityFor(ActivityMainClerkSetting.class);
			} else {
				startActivityFor(ActivityLogin.class);
			}
			flag = true;
		} else if (5 == item.getItemId()) {
			// 退出
			showExitDialog();
			flag = true;
		}
		return flag;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
		super.onPrepareDialog(id, dialog, args);
		// Records the ID of every dialog prepared through the managed-dialog mechanism, so
		// subclasses can read it through getDialogId. It stays 0 until a dialog is prepared.
		this.dialogId = id;
	}

	protected int getDialogId() {
		return this.dialogId;
	}

	/**
	 * 判断网络是否可用
	 */
	protected static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns true as soon as any network reports CONNECTED; a null ConnectivityManager, a
		// null list or an empty list gives false.
		if (cm != null) {
			NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
			if (networkInfo != null) {
				for (int i = 0; i < networkInfo.length; i++) {
					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * 显示Toast提示
	 * 
	 * @param message
	 *            String 为提示信息
	 */
	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示Toast提示
	 * 
	 * @param resId
	 *            int 提示信息在xml中的ID
	 */
	public void showToastRes(int resId) {
		// resId must be a string resource; an unknown ID makes makeText throw
		// Resources.NotFoundException.
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}

	/**
	 * 通过类名启动Activity
	 */
	public void startActivityFor(Class<?> pClass) {
		// Explicit intent with no flags or extras, started from this activity in its current task.
		Intent intent = new Intent();
		intent.setClass(this, pClass);
		startActivity(intent);
	}

}
