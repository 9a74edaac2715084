package com.bravitor.clerkpoints.model;

/**
 * The answer of sending a sales guide to the clerk's phone.
 */
public class ModelSendSaleBibleResult {
	private String flag;
	private String msg;

	public String getMsg() {
		return msg;
	}
}
