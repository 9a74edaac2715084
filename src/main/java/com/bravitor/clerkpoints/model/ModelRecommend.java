package com.bravitor.clerkpoints.model;

/**
 * The answer of a recommendation sent to a customer.
 */
public class ModelRecommend {
	private String flag;
	private String msg;

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}
}
