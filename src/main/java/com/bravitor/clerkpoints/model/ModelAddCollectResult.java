package com.bravitor.clerkpoints.model;

/**
 * The answer of adding a product to the collection.
 */
public class ModelAddCollectResult {
	private String flag;
	private String msg;

	public String getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}
}
