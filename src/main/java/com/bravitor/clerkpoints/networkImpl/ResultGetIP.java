/*
 * Holds the realIp string from the local IP request, with one getter and setter.
 */
package com.bravitor.clerkpoints.networkImpl;

/**
 * <title>获取本机ip</title>
 * <description>返回请求后的结果</description>
 * 
 */
public class ResultGetIP {
	private String realIp;

	public String getRealIp() {
		return realIp;
	}

	public void setRealIp(String realIp) {
		this.realIp = realIp;
	}
}
