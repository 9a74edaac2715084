package com.bravitor.clerkpoints.networkImpl;

/**
 * The version check's answer: the newest version (code and name), where its package is and what is new.
 */
public class ResultUpdate {
	private String flag;
	private String msg;
	private String versionCode;
	private String versionName;
	private String url;
	private String content;

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public String getUrl() {
		return url;
	}

	public String getContent() {
		return content;
	}
}
