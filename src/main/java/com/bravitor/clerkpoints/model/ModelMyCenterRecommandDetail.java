/*
 * Holds one recommendation record for a clerk: the product, when it happened, whether it succeeded
 * and where it came from, all as raw strings with their codes listed beside each field. Nothing
 * here parses PTIME or checks RESULT and SOURCEID against those codes, so unknown values pass
 * through unchanged.
 */
package com.bravitor.clerkpoints.model;

public class ModelMyCenterRecommandDetail {
	private String CELLPHONE; // (不需要处理) 营业员的工号
	private String PRODUCTNAME; // 产品名称

	private String PTIME; // 时间，年月日时分秒字符串
	/**
	 * A text code, so compare it with "1" or "0" as strings and not as numbers.
	 */
	private String RESULT; // 0 ：失败 1 ：成功
	private String ROWNUM_; // (不需要处理) 行号
	private String SOURCEID; // 0：终端，1：国际满意度，2:USSD推荐APK

	public String getCELLPHONE() {
		return CELLPHONE;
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

	public String getROWNUM_() {
		return ROWNUM_;
	}

	public String getSOURCEID() {
		return SOURCEID;
	}

	public void setCELLPHONE(String cELLPHONE) {
		CELLPHONE = cELLPHONE;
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

	public void setROWNUM_(String rOWNUM_) {
		ROWNUM_ = rOWNUM_;
	}

	public void setSOURCEID(String sOURCEID) {
		SOURCEID = sOURCEID;
	}
}
