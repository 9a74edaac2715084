/*
 * Holds one storeStatus string. NOT_COLLECT and IS_COLLECT name its two values, "0" and "1";
 * because they are Strings, comparing against them needs equals.
 */
package com.bravitor.clerkpoints.networkImpl;

public class ResultProductIsCollect {
	
	public static final String NOT_COLLECT =  "0";
	public static final String IS_COLLECT  =  "1";
	
	private String storeStatus;

	public String getStoreStatus() {
		return storeStatus;
	}

	public void setStoreStatus(String storeStatus) {
		this.storeStatus = storeStatus;
	}
	
	
}
