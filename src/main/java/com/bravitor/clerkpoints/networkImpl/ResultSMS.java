package com.bravitor.clerkpoints.networkImpl;

/**
 * The answer of an SMS code request or of a check of the code sent.
 */
public class ResultSMS {
	/**
	 * Private with no setters, so both stay null until filled by reflection.
	 */
	private String flag;
	private String msg;

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}
}
