package com.bravitor.clerkpoints.web.bridge;

import android.webkit.WebView;

import com.bravitor.clerkpoints.MenuBaseActivity;
import com.bravitor.clerkpoints.MyApplication;
import com.bravitor.clerkpoints.activity.ActivityBrowser;
import com.bravitor.clerkpoints.activity.ActivityLogin;

/**
 * The page's share calls through BrowserChromeClient's prompt bridge: a staff member's request
 * goes to ActivityBrowser's handler (100 toShare, 200 toShareAll), anyone else goes to login.
 */
public class JsBridge {

	/**
	 * ChromeClientBase lets the page call each public static method here by name, with the WebView
	 * first and then Strings. Renaming a method or changing its arity changes the page's API.
	 */
	public static void toShare(WebView view, String picUrl, String title, String linkUrl,
			String desc, String actFlag, String actDesc) {
		if (login(view)) {
			ActivityBrowser.handler.obtainMessage(100,
					new ShareInfo(picUrl, title, linkUrl, desc, actFlag, actDesc)).sendToTarget();
		}
	}

	public static void toShareAll(WebView view, String picUrl, String title, String pType,
			String pId, String desc, String actFlag, String actDesc, String flag,
			String fromFlag, String preUrl) {
		if (login(view)) {
			ActivityBrowser.handler.obtainMessage(200, new ShareAllInfo(picUrl, title, pType, pId,
					desc, actFlag, actDesc, flag, fromFlag, preUrl)).sendToTarget();
		}
	}

	/**
	 * Private, so getMethods does not list it and the page cannot call it. The view's context must
	 * be a MenuBaseActivity, or the cast throws.
	 */
	private static boolean login(WebView view) {
		if (MyApplication.isStaff()) {
			return true;
		}
		((MenuBaseActivity) view.getContext()).startActivityFor(ActivityLogin.class);
		return false;
	}
}
