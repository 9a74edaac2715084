/*
 * Holds one reward record from the sharing module as text with plain accessors. It pairs the
 * user's phone with the staff member's phone, along with the product, channel, result and reward.
 */
package com.bravitor.clerkpoints.model;

/**
 * 我的中心： 我的资料 (微信、终端分享模块的奖励)
 *
 */
public class ModelMyCenterSharedDetail {

	private String CELLPHONE;	 //用户手机号 
	
	private String FROMACT;		 //渠道 
	
	private String PRODUCTID;	 //产品id 
	
	private String PRODUCTNAME;	 //产品名称 
	
	private String PTIME;		 //发生时间 
	
	private String RESULT;		 //结果
	
	/**
	 * The reward value is a String, so totals need parsing and must allow for null on an unset
	 * field.
	 */
	private String REWARD;		 //奖励分值 
	
	private String ROWNUM_;		 //数字
	
	/**
	 * Kept apart from CELLPHONE so a record can name both the sharing user and the staff member;
	 * setting one never changes the other.
	 */
	private String STAFFPHONE;   //店员手机号 

	public String getCELLPHONE() {
		return CELLPHONE;
	}

	public String getFROMACT() {
		return FROMACT;
	}

	public String getPRODUCTID() {
		return PRODUCTID;
	}

	public String getPRODUCTNAME() {
		return PRODUCTNAME;
	}

	public String getPTIME() {
		return PTIME;
	}

	public String getRESULT() {
		return RESULT;
	}

	public String getREWARD() {
		return REWARD;
	}

	public String getROWNUM_() {
		return ROWNUM_;
	}

	public String getSTAFFPHONE() {
		return STAFFPHONE;
	}

	public void setCELLPHONE(String cELLPHONE) {
		CELLPHONE = cELLPHONE;
	}

	public void setFROMACT(String fROMACT) {
		FROMACT = fROMACT;
	}

	public void setPRODUCTID(String pRODUCTID) {
		PRODUCTID = pRODUCTID;
	}

	public void setPRODUCTNAME(String pRODUCTNAME) {
		PRODUCTNAME = pRODUCTNAME;
	}

	public void setPTIME(String pTIME) {
		PTIME = pTIME;
	}

	public void setRESULT(String rESULT) {
		RESULT = rESULT;
	}

	public void setREWARD(String rEWARD) {
		REWARD = rEWARD;
	}

	public void setROWNUM_(String rOWNUM_) {
		ROWNUM_ = rOWNUM_;
	}

	public void setSTAFFPHONE(String sTAFFPHONE) {
		STAFFPHONE = sTAFFPHONE;
	}
	
	
}
