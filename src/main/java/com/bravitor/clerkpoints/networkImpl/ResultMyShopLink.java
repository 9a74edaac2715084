package com.bravitor.clerkpoints.networkImpl;

/**
 * The clerk's shop link.
 */
public class ResultMyShopLink {
	/**
	 * msg has no getter; only flag and privateUrl can be read.
	 */
	private String flag;
	private String msg;
	private String privateUrl;

	public String getFlag() {
		return flag;
	}

	public String getPrivateUrl() {
		return privateUrl;
	}
}
