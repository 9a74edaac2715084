package com.bravitor.clerkpoints.task;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.networkImpl.ResultUpdate;
import com.bravitor.clerkpoints.service.ServiceDownloadFile;

/**
 * Asks the server for the newest version and offers to download it when it is newer than this
 * build. checkUpdate() is the quiet check at start; checkUpdate(true) is the user's own check,
 * with a progress dialog and an answer either way.
 */
public class UpdateChecker implements Handler.Callback {
	static ProgressDialog progressDialog;
	private final Context context;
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

	private static boolean isNewer(ResultUpdate result) {
		try {
			return result != null && "1".equals(result.getFlag())
					&& Integer.parseInt(result.getVersionCode()) > MyApplication.getVersionCode();
		} catch (NumberFormatException e) {
			return false;
		}
	}

	// 100: the user's check answered; 105: it failed; 0xffff: the quiet check, with or without an answer.
	@Override
	public boolean handleMessage(Message msg) {
		ResultUpdate result = (ResultUpdate) msg.obj;
		if (msg.what == 105) {
			new AlertDialog.Builder(context).setTitle("检查更新").setMessage("检查更新失败，是否重试？")
					.setPositiveButton("重试", new StartUpgradeClickListener(this, new UpgradeCheckThread(this)))
					.setNegativeButton("取消", new CancelClickListener(this)).show();
		} else if (isNewer(result)) {
			new AlertDialog.Builder(context).setTitle("发现新版本 " + result.getVersionName())
					.setMessage(result.getContent())
					.setPositiveButton("立即更新", new ConfirmClickListener(this, result.getUrl()))
					.setNegativeButton("以后再说", new CancelUpgradeListener(this)).show();
		} else if (msg.what == 100) {
			new AlertDialog.Builder(context).setTitle("检查更新").setMessage("当前已是最新版本")
					.setPositiveButton("确定", new DismissClickListener(this)).show();
		}
		return true;
	}

	/** Downloads the new package in ServiceDownloadFile, which opens it when done. */
	void onConfirm(String url) {
		Intent intent = new Intent(context, ServiceDownloadFile.class);
		intent.putExtra(ServiceDownloadFile.INTENT_KEY_TARGET_FILE, new ServiceDownloadFile.TargetFile(url));
		context.startService(intent);
	}
}
