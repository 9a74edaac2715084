// Stand-in for Baidu push: binds and pushes by broadcasting to the app's PushMessageReceiver.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class PushManager {

	/** Binds at once: a channel id derived from the package and key, or an error for no key. */
	public static void startWork(Context context, int loginType, String apiKey) {
		boolean ok = !TextUtils.isEmpty(apiKey);
		String channelId = ok ? String.valueOf((context.getPackageName() + apiKey).hashCode() & 0x7fffffff) : null;
		context.sendBroadcast(intent(context, "bind").putExtra("errorCode", ok ? 0 : 1)
				.putExtra("appid", apiKey).putExtra("channelId", channelId));
	}

	/** Delivers a pass-through message to the receiver's onMessage, as the push server would. */
	public static void pushMessage(Context context, String message, String customContent) {
		context.sendBroadcast(intent(context, "message").putExtra("message", message)
				.putExtra("customContent", customContent));
	}

	/** The stand-in shows no notifications of its own, so the builder is not kept. */
	public static void setNotificationBuilder(Context context, int id,
			CustomPushNotificationBuilder builder) {
	}

	private static Intent intent(Context context, String method) {
		return new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName())
				.putExtra("method", method);
	}
}
