package com.bravitor.clerkpoints.task;

import com.bravitor.clerkpoints.MyApplication;

/**
 * Adds the logged-in clerk's phone to a page address, so the page and its shared links know the
 * clerk.
 */
public class UrlUtil {

	/**
	 * Logged out, or already carrying a staffPhone, the address is returned unchanged.
	 */
	public static String prepareUrl(String url) {
		if (!MyApplication.isStaff() || url.contains("staffPhone=")) {
			return url;
		}
		// For example, "a?x=1" becomes "a?x=1&staffPhone=<phone>", and "a" becomes
		// "a?staffPhone=<phone>".
		return url + (url.contains("?") ? "&" : "?") + "staffPhone="
				+ MyApplication.getLoginResult().getStaffPhone();
	}
}
