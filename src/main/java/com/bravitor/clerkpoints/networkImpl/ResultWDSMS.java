package com.bravitor.clerkpoints.networkImpl;

/**
 * The answer of an SMS code request for a quick registration or a card change.
 */
public class ResultWDSMS {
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
