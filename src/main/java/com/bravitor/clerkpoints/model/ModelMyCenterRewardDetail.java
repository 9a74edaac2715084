/*
 * Holds one row of a reward query for the logged-in user's center as plain text fields. Each field
 * has a getter and a setter with no checks, so a null or empty value is stored and returned
 * unchanged.
 */
package com.bravitor.clerkpoints.model;

/**
 * 我的中心： 我的奖励查询返回的详细信息
 *
 */
public class ModelMyCenterRewardDetail {

	private String CELLPHONE;	     // 用户登陆的手机号
	
	private String JTBATCH; 	     // 集团批次 

	private String JTSTATUS;	     // 状态
	
	private String MEMO;   	 		 // 备注

	private String PRODUCTNAME;      // 产品名称
	
	private String PTIME;			 // 发生时间

	/**
	 * Kept as text like every field here, so a caller that needs it as a number must parse it
	 * itself.
	 */
	private String ROWNUM_;			 // 数字

	private String SOURCEID;	 	 // 工单号

	/**
	 * The reward points arrive as a String, not a number, so summing rows needs parsing and the
	 * caller must handle a null or non-numeric value.
	 */
	private String TOTALREWARD;		 // 违章的奖励积分

	public String getCELLPHONE() {
		return CELLPHONE;
	}

	public String getJTBATCH() {
		return JTBATCH;
	}

	public String getJTSTATUS() {
		return JTSTATUS;
	}

	public String getMEMO() {
		return MEMO;
	}

	public String getPRODUCTNAME() {
		return PRODUCTNAME;
	}

	public String getPTIME() {
		return PTIME;
	}

	public String getROWNUM_() {
		return ROWNUM_;
	}

	public String getSOURCEID() {
		return SOURCEID;
	}

	public String getTOTALREWARD() {
		return TOTALREWARD;
	}

	public void setCELLPHONE(String cELLPHONE) {
		CELLPHONE = cELLPHONE;
	}

	public void setJTBATCH(String jTBATCH) {
		JTBATCH = jTBATCH;
	}

	public void setJTSTATUS(String jTSTATUS) {
		JTSTATUS = jTSTATUS;
	}

	public void setMEMO(String mEMO) {
		MEMO = mEMO;
	}

	public void setPRODUCTNAME(String pRODUCTNAME) {
		PRODUCTNAME = pRODUCTNAME;
	}

	public void setPTIME(String pTIME) {
		PTIME = pTIME;
	}

	public void setROWNUM_(String rOWNUM_) {
		ROWNUM_ = rOWNUM_;
	}

	public void setSOURCEID(String sOURCEID) {
		SOURCEID = sOURCEID;
	}

	public void setTOTALREWARD(String tOTALREWARD) {
		TOTALREWARD = tOTALREWARD;
	}
	
}
