/*
 * Holds a registration result: message and flag text, along with a channel id and a staff phone
 * number.
 */
package com.bravitor.clerkpoints.model;

public class ModelRegister {
	
	private String msg;
	/**
	 * Stored as raw text; nothing here reads the flag to decide success or failure.
	 */
	private String flag;
	private String channelId;
	private String staffPhone;
	
	
	
	public String getChannelId() {
		return channelId;
	}
	public String getFlag() {
		return flag;
	}
	public String getMsg() {
		return msg;
	}
	public String getStaffPhone() {
		return staffPhone;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setStaffPhone(String staffPhone) {
		this.staffPhone = staffPhone;
	}
	
	
	

}
