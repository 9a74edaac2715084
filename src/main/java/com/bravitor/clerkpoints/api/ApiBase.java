/*
 * Base for the API classes. The constructor collects the app context, a NetworkGetCacheAPImpl
 * client, the default SmsManager, and the logged-in staff phone and channel ID, which subclasses
 * pass to networkApi calls. It also builds view intents for files chosen by extension and resolves
 * files under a ClerkPoints folder on external storage.
 */
package com.bravitor.clerkpoints.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.telephony.SmsManager;

import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.model.ModelNewActive;
import com.bravitor.clerkpoints.api.NetworkApi;
import com.bravitor.clerkpoints.networkImpl.NetworkGetCacheAPImpl;
import com.bravitor.clerkpoints.networkImpl.ResultGetNewActive;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class ApiBase {

	protected NetworkApi networkApi;
	protected Context context;
	protected SmsManager sms;
	protected String staffPhone;
	protected String channelId;

	public ApiBase() {
		super();
		context = MyApplication.getAppContext();
		networkApi = new NetworkGetCacheAPImpl();
		// The login values are read once here, so an instance keeps the user it was created under
		// even after a later login.
		staffPhone = MyApplication.getLoginResult().getStaffPhone();
		channelId = MyApplication.getLoginResult().getChannelId();
		sms = SmsManager.getDefault();
	}

	/**
	 * 创建打开文件的Intent，不支持的类型返回null
	 */
	public Intent createOpenFileIntent(File file) {
		Intent intent = null;
		if (file != null) {
			String ex = "";
			// lastIndexOf gives -1 when there is no dot, so dot becomes 0 and ex stays empty. For
			// report.pdf, dot is 7 and ex is pdf; a name ending in a dot also gives an empty ex.
			int dot = file.getName().lastIndexOf('.') + 1;
			if (dot > 0) {
				ex = file.getName().substring(dot);
			}
			Uri fileUri = Uri.fromFile(file);
			intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.addCategory(Intent.CATEGORY_DEFAULT);
			// NEW_TASK lets the intent be started from a non-Activity context such as the
			// application context.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The comparisons are case-sensitive, so extensions like PDF or Doc fall to the else
			// branch and the method returns null.
			if ("ppt".equals(ex)) {
				intent.setDataAndType(fileUri,
						"application/vnd.ms-powerpoint");
			} else if ("txt".equals(ex)) {
				intent.setDataAndType(fileUri, "text/plain");
			} else if ("pdf".equals(ex)) {
				intent.setDataAndType(fileUri, "application/pdf");
			} else if ("doc".equals(ex)) {
				intent.setDataAndType(fileUri, "application/msword");
			} else if ("docx".equals(ex)) {
				intent.setDataAndType(fileUri,
						"application/vnd.openxmlformats-officedocument.wordprocessingml.document");
			} else if ("pptx".equals(ex)) {
				intent.setDataAndType(fileUri,
						"application/vnd.openxmlformats-officedocument.presentationml.presentation");
			} else if ("xls".equals(ex)) {
				intent.setDataAndType(fileUri, "application/vnd.ms-excel");
			} else if ("xlsx".equals(ex)) {
				intent.setDataAndType(fileUri,
						"application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
			} else if ("rar".equals(ex)) {
				intent.setDataAndType(fileUri, "application/x-rar-compressed");
			} else if ("zip".equals(ex)) {
				intent.setDataAndType(fileUri, "application/zip");
			} else if ("mp4".equals(ex)) {
				intent.setDataAndType(fileUri, "video/mp4");
			}else if ("apk".equals(ex)) {
				intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
			}else {
				intent = null;
			}
		}
		return intent;
	}

	/**
	 * 取得App目录文件
	 */
	public File getAppDirectory() {
		String strName = new StringBuilder(Environment
				.getExternalStorageDirectory().getAbsolutePath()).append(
				File.separator).append("ClerkPoints").toString();
		File file = new File(strName);
		// The mkdirs result is not checked; the File is returned whether or not the directory
		// could be created.
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	public File getAppFile(String fileName) {
		File dir = getAppDirectory();
		// Only joins the path; the file itself is neither checked nor created, although
		// getAppDirectory makes the folder.
		File file = new File(new StringBuilder(dir.getAbsolutePath()).append(
				File.separator).append(fileName).toString());

		return file;
	}

	public List<ModelNewActive> getNewActiveList() throws IOException {
		ResultGetNewActive result = networkApi.getNewActive();
		// A null network result gives null; otherwise the result's list is returned.
		return (result != null) ? result.getList() : null;
	}
}
