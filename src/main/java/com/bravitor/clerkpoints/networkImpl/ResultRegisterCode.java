package com.bravitor.clerkpoints.networkImpl;

/**
 * The answer of a registration code request or check.
 */
public class ResultRegisterCode {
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
