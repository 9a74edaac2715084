package com.bravitor.clerkpoints.model;

/**
 * The answer of sending feedback.
 */
public class ModelSendFeedbackResult {
	private String flag;
	private String msg;

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}
}
