package com.bravitor.clerkpoints.task;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

import com.bravitor.clerkpoints.networkImpl.ResultGetVersion;
import com.bravitor.clerkpoints.service.ServiceDownloadFile;

/**
 * Asks the server whether a newer version is out and offers to download it. checkUpdate() is
 * the quiet check at start; checkUpdate(true) is the user's own check, with a progress dialog and
 * an answer either way.
 */
public class UpdateChecker implements Handler.Callback {
	/**
	 * Static, so each new checker's dialog replaces the earlier one.
	 */
	static ProgressDialog progressDialog;
	private final Context context;
	/**
	 * Bound to the main looper, so dialogs can be shown whichever thread sends the message.
	 */
	final Handler handler = new Handler(Looper.getMainLooper(), this);

	public UpdateChecker(Context context) {
		this.context = context;
		progressDialog = new ProgressDialog(context);
		progressDialog.setMessage("正在检查新版本…");
		progressDialog.setOnKeyListener(new BackKeyListener(this));
	}

	public void checkUpdate() {
		new UpgradeFetchThread(this).start();
	}

	public void checkUpdate(boolean manual) {
		if (!manual) {
			checkUpdate();
			return;
		}
		progressDialog.show();
		new UpgradeCheckThread(this).start();
	}

	// 100: the user's check answered; 105: it failed; 0xffff: the quiet check, answered or not.
	@Override
	public boolean handleMessage(Message msg) {
		// May be null; the "Update" preference is then left as it was.
		ResultGetVersion result = (ResultGetVersion) msg.obj;
		if (result != null) {
			// Settings shows its new-version mark while "Update" is "1".
			PreferenceManager.getDefaultSharedPreferences(context).edit()
					.putString("Update", ResultGetVersion.FLAG_NEED_UPDATE.equals(result.getFlag()) ? "1" : "0").commit();
		}
		// A failure offers a retry before any result is looked at.
		if (msg.what == 105) {
			new AlertDialog.Builder(context).setTitle("检查更新").setMessage("检查更新失败，是否重试？")
					.setPositiveButton("重试", new StartUpgradeClickListener(this, new UpgradeCheckThread(this)))
					.setNegativeButton("取消", new CancelClickListener(this)).show();
		} else if (result != null && ResultGetVersion.FLAG_NEED_UPDATE.equals(result.getFlag())) {
			// flag 2: the server has a newer version than this one; 1: this is the newest.
			new AlertDialog.Builder(context).setTitle(result.getTitle())
					.setMessage(result.getContent())
					.setPositiveButton("立即更新", new ConfirmClickListener(this, result.getUrltype()))
					.setNegativeButton("以后再说", new CancelUpgradeListener(this)).show();
		} else if (msg.what == 100) {
			// Only the user's check reports being up to date; the quiet check stays silent.
			new AlertDialog.Builder(context).setTitle("检查更新").setMessage("当前已是最新版本")
					.setPositiveButton("确定", new DismissClickListener(this)).show();
		}
		// true: the message counts as handled and goes no further in the Handler.
		return true;
	}

	/** Downloads the new package in ServiceDownloadFile, which opens it when done. */
	void onConfirm(String url) {
		// Started as a service, so the download can go on after this screen closes.
		Intent intent = new Intent(context, ServiceDownloadFile.class);
		intent.putExtra(ServiceDownloadFile.INTENT_KEY_TARGET_FILE, new ServiceDownloadFile.TargetFile(url));
		context.startService(intent);
	}
}
