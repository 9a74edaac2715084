/*
 * Holds a result flag and turns a flag string into a display message.
 */
package com.bravitor.clerkpoints.model;

public class ModelDelCollectResult {

	public static String FAILED = "0";
	public static String SUCCESS = "1";
	private String flag;

	/**
	 * Calling equals on the constants lets a null result fall through to the unknown message.
	 */
	public static String getResultMsg(String result) {
		if (FAILED.equals(result))
			return "取消收藏失败";
		else if (SUCCESS.equals(result))
			return "取消收藏成功";
		else
			return "返回结果未知";
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}
}
