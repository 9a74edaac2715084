/*
 * Holds the string inputs of a registration form for the ActivityRegister that creates it. Values
 * go in through setters and come out through getters. A second group of setters writes into the
 * same fields, so whichever setter runs last for a field decides what its getter returns.
 */
package com.bravitor.clerkpoints.activity;

class RegisterForm
{
	/**
	 * The owning activity, set once in the constructor; the form never calls it.
	 */
	final ActivityRegister activity;

	/**
	 * Each field stays null until a setter runs, and no setter checks or trims its input.
	 */
	private String phone;
	private String code;
	private String password;
	private String name;
	private String region;
	private String inviter;
	private String channel;
	private String shopName;

	RegisterForm(ActivityRegister activity) {
		super();
		this.activity = activity;
	}

	/**
	 * setBankCode also writes inviter, so the later of the two calls wins.
	 */
	public void setInviter(String inviter) {
		this.inviter = inviter;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	// ActivityRegister's setters: each fills the field that RegisterTask sends in that
	// position of the staffReg request. staffReg takes no bank code (the bank goes by its
	// name), so setBankCode's spinner position is kept but not sent.
	public void setPhoneNum(String phoneNum) {
		this.phone = phoneNum;
	}

	public void setChannelCode(String channelCode) {
		this.code = channelCode;
	}

	public void setBankName(String bankName) {
		// Shares the password field, so getPassword returns whatever setPassword or setBankName
		// stored last.
		this.password = bankName;
	}

	public void setBankAccount(String bankAccount) {
		this.name = bankAccount;
	}

	public void setAccountName(String accountName) {
		this.region = accountName;
	}

	public void setRewardPhoneNum(String rewardPhoneNum) {
		this.channel = rewardPhoneNum;
	}

	public void setSmsCode(String smsCode) {
		this.shopName = smsCode;
	}

	public void setBankCode(String bankCode) {
		this.inviter = bankCode;
	}
}
