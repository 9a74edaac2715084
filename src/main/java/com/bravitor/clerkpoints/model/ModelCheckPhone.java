package com.bravitor.clerkpoints.model;

/**
 * One checked customer number and its flag.
 */
public class ModelCheckPhone {
	private String phone;
	private String flag;

	public String getPhone() {
		return phone;
	}

	public String getFlag() {
		return flag;
	}
}
