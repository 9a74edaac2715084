// Stand-in for ShareSDK: hands out platforms by name; failNextShare lets a test make a share fail.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
	public static boolean failNextShare;
	/** The parameters of the last share, for a test or a person to look at. */
	public static Platform.ShareParams lastShare;

	public static void initSDK(Context context) {
	}

	public static Platform getPlatform(Context context, String name) {
		return new Platform(name);
	}
}
