/*
 * Holds the result returned after a confirmed online purchase: a result flag with its message, the
 * purchased number, the number to notify and the SMS order code.
 */
package com.bravitor.clerkpoints.model;

/**
 * 在线卖，确认购买后，返回的结果
 *
 */
public class ModelOnlineSellResult {
	/**
	 * Compare flag with these using equals, since both sides are Strings; a flag of null matches
	 * neither.
	 */
	public static String SELL_SUCCESS = "1";
	public static String SELL_FAIL = "0";
	
	private String flag;   // 购买结果: 0-失败， 1-成功
	
	private String flagMsg; // 购买结果相关提示信息
	
	private String msisdn;	// 被购买号码
	
	private String remsisdn; // 短信通知提醒号码
	
	private String smsCode;	// 短信订购指令

	public String getFlag() {
		return flag;
	}

	public String getFlagMsg() {
		return flagMsg;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public String getRemsisdn() {
		return remsisdn;
	}

	public String getSmsCode() {
		return smsCode;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setFlagMsg(String flagMsg) {
		this.flagMsg = flagMsg;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setRemsisdn(String remsisdn) {
		this.remsisdn = remsisdn;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}
}
