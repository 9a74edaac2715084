/*
 * Carries a registration response as twelve text fields, among them a flag, a message, a URL, a
 * channel id and several staff values; it only stores and returns them, with no parsing or
 * validation.
 */
package com.bravitor.clerkpoints.networkImpl;

public class ResultWDRegister {
	/**
	 * No field has an initial value, so anything the response omits reads back as null.
	 */
	private String staffPhone;

	private String channelId;
	private String dyStaff;
	private String dzStaff;
	private String flag;
	/**
	 * Like every field here this is a String, not a boolean, so callers must compare its text
	 * rather than test it directly.
	 */
	private String isCanCheck;
	private String isCanFinalReg;
	private String msg;
	private String send;
	private String url;
	private String userType;
	private String wdStaff;

	// get
	public String getChannelId() {
		return channelId;
	}

	public String getDyStaff() {
		return dyStaff;
	}

	public String getDzStaff() {
		return dzStaff;
	}

	public String getFlag() {
		return flag;
	}

	public String getIsCanCheck() {
		return isCanCheck;
	}

	public String getIsCanFinalReg() {
		return isCanFinalReg;
	}

	public String getMsg() {
		return msg;
	}

	public String getSend() {
		return send;
	}

	public String getStaffPhone() {
		return staffPhone;
	}

	public String getUrl() {
		return url;
	}

	public String getUserType() {
		return userType;
	}

	public String getWdStaff() {
		return wdStaff;
	}

	// set
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setDyStaff(String dyStaff) {
		this.dyStaff = dyStaff;
	}

	public void setDzStaff(String dzStaff) {
		this.dzStaff = dzStaff;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setIsCanCheck(String isCanCheck) {
		this.isCanCheck = isCanCheck;
	}

	public void setIsCanFinalReg(String isCanFinalReg) {
		this.isCanFinalReg = isCanFinalReg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSend(String send) {
		this.send = send;
	}

	public void setStaffPhone(String staffPhone) {
		this.staffPhone = staffPhone;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public void setWdStaff(String wdStaff) {
		this.wdStaff = wdStaff;
	}
}
