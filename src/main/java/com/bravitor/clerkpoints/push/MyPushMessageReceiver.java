/*
 * Receives push service callbacks. Binding stores the channel id and starts SaveChannelTask to
 * send it with the logged-in staff phone. A pass-through message is parsed by PushMessageParser
 * and, if NotifySettings allows, shown as a notification that opens ActivityBrowser. The other
 * callbacks only log their arguments and then call updateContent, which itself only logs.
 * channelId and channelRegistrar are package fields that SaveChannelTask reads and writes, so
 * onBind must set channelId before the task starts.
 */
package com.bravitor.clerkpoints.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.R;
import com.bravitor.clerkpoints.activity.ActivityBrowser;
import com.bravitor.clerkpoints.api.ClerkApi;
import com.bravitor.clerkpoints.model.ModelPushMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushMessageReceiver extends PushMessageReceiver {

	public static final String TAG = MyPushMessageReceiver.class
			.getSimpleName();
	/**
	 * Starts at 1 and is raised after each notification, so each one gets its own id and none
	 * replaces an earlier one; being static, the count is shared by all receiver instances in the
	 * process.
	 */
	private static int notificationId = 1;
	/**
	 * Assigned by SaveChannelTask.doInBackground, not by this class, and stays null until that
	 * task runs.
	 */
	ClerkApi channelRegistrar;
	String channelId;
	/**
	 * Fetched again on every onMessage, so a changed preference applies to the next message.
	 */
	private NotifySettings settings;

	@Override
	public void onBind(Context context, int errorCode, String appid,
			String userId, String channelId, String requestId) {
		String responseString = "onBind errorCode=" + errorCode + " appid="
				+ appid + " userId=" + userId + " channelId=" + channelId
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
		// Must be stored before the task is created, because SaveChannelTask reads this field
		// instead of taking the id as an argument.
		this.channelId = channelId;
		// 开启一个异步任务，将百度生成的channelId同步到服务器
		new SaveChannelTask(this).execute();
		updateContent(context, responseString);
	}

	@Override
	public void onDelTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onDelTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
		updateContent(context, responseString);
	}

	@Override
	public void onListTags(Context context, int errorCode, List<String> tags,
			String requestId) {
		String responseString = "onListTags errorCode=" + errorCode + " tags="
				+ tags;
		Log.d(TAG, responseString);
		updateContent(context, responseString);
	}

	@Override
	public void onMessage(Context context, String message,
			String customContentString) {
		String messageString = "透传消息 message=\"" + message
				+ "\" customContentString=" + customContentString;
		Log.d(TAG, messageString);

		settings = MyApplication.getInstance().getPushManager();

		JSONObject jsonObj = null;
		// Any failure, from a missing title, customContent or description key to a null settings
		// object or login result inside showNotification, lands in the catch below; no
		// notification appears and the method carries on.
		try {
			jsonObj = new JSONObject(message);
			ModelPushMessage msg = new PushMessageParser().parse(jsonObj);
			// When message notifications are off the payload is still parsed, so a malformed
			// message is logged either way.
			if (settings.isMessageNotifyEnabled()) {
				showNotification(msg);
			}

		} catch (Exception e) {
			Log.i("lv", "json error");
			Log.i("lv", e.getMessage());
			e.printStackTrace();
		}

		
		// Malformed custom content only prints a stack trace; updateContent still runs afterwards.
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		updateContent(context, messageString);
	}

	@Override
	public void onNotificationArrived(Context context, String title,
			String description, String customContentString) {
		String notifyString = "onNotificationArrived  title=\"" + title
				+ "\" description=\"" + description + "\" customContent="
				+ customContentString;
		Log.d(TAG, notifyString);

		// 自定义内容获取方式，mykey对应通知推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				// Same custom-content handling as in onMessage: a parse error is printed and does
				// not stop the log call that follows.
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		updateContent(context, notifyString);
	}

	@Override
	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
		String notifyString = "通知点击 title=\"" + title + "\" description=\""
				+ description + "\" customContent=" + customContentString;
		Log.d(TAG, notifyString);

		// 自定义内容获取方式，mykey对应通知推送时自定义内容中设置的键
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		updateContent(context, notifyString);
	}

	@Override
	public void onSetTags(Context context, int errorCode,
			List<String> sucessTags, List<String> failTags, String requestId) {
		String responseString = "onSetTags errorCode=" + errorCode
				+ " sucessTags=" + sucessTags + " failTags=" + failTags
				+ " requestId=" + requestId;
		Log.d(TAG, responseString);
		updateContent(context, responseString);
	}

	@Override
	public void onUnbind(Context context, int errorCode, String requestId) {
		String responseString = "onUnbind errorCode=" + errorCode
				+ " requestId = " + requestId;
		Log.d(TAG, responseString);

		updateContent(context, responseString);
	}

	/**
	 * Every callback ends here, and it logs only a fixed text, so the content argument never
	 * reaches the log.
	 */
	private void updateContent(Context context, String content) {
		Log.d(TAG, "updateContent");
	}

	/**
	 * 将推送过来的消息显示为通知。
	 */
	private void showNotification(ModelPushMessage msg) {
		long when = System.currentTimeMillis();

		Intent notificationIntent = new Intent();
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notificationIntent.setClass(MyApplication.getInstance(), ActivityBrowser.class);
		// The URL is the pushed customContent with the staff phone appended, for example
		// "page?id=5" becomes "page?id=5&staffPhone=P" for phone P; the ampersand assumes
		// customContent already carries a query string.
		notificationIntent.putExtra("URL",
				msg.getCustomContent() + "&staffPhone="
						+ MyApplication.getLoginResult().getStaffPhone());
		// PendingIntents that differ only in extras count as equal, so without a distinct request
		// code FLAG_UPDATE_CURRENT would overwrite the URL of earlier notifications.
		PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), notificationId,// requestCode
																				// 与通知id一致，让每条通知的intent保持各自的id
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// Auto-cancel removes the notification once tapped; sound and vibration use the device
		// defaults.
		Notification notification = new Notification.Builder(MyApplication.getInstance())
				.setSmallIcon(R.drawable.ic_launcher).setTicker(msg.getTitle())
				.setWhen(when).setContentTitle(msg.getTitle())
				.setContentText(msg.getDescription()).setContentIntent(pendingIntent)
				.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE).setAutoCancel(true).build();
		MyApplication
				.getInstance()
				.getNotificationManager()
				.notify(notificationId, notification);
		// Raised only after notify returns, so an exception above leaves the same id for the next
		// message.
		notificationId++;

	}
}
