package com.bravitor.clerkpoints.networkImpl;

/**
 * The answer of removing a product from the collection.
 */
public class ResultDelCollection {
	/**
	 * Private with no setters, so both fields stay null until filled by reflection.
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
