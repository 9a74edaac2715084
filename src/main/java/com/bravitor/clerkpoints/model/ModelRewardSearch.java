/*
 * Holds one row of reward history: who recorded it, where it came from, which item it was, when,
 * and what it paid. Every value is kept as the string it arrived as, with no parsing of dates or
 * amounts, so any arithmetic or date handling happens wherever the row is used.
 */
package com.bravitor.clerkpoints.model;

// 历史登记记录查询model
public class ModelRewardSearch {
	
	//"ROWNUM_": "6",
	private String ROWNUM_;
//	"CELLPHONE"
	private String CELLPHONE;
//	"CONFIRM": "1",
	private String  CONFIRM;        // 核对人工号
//	"FROMACT": "数据是 49个主卡号码刷365套话费时间到12.31日",
	private String  FROMACT;      // 来源
//	" PLATFORM ": "电霸2.1",
	private String  PLATFORM;
//	"PRODUCTID": "10003000",
	private String  PRODUCTID; // 积分编号
//	"PRODUCTNAME": "暂无",
	private String  PRODUCTNAME;// 积分描述
//	"PTIME": "20140828204127", 
	private String  PTIME;// 时间
//	"RESULT": "0.5",
	private String  RESULT; // 奖励积分
//	"REWARD": "站长专用",
	private String  REWARD;//奖励类型
	
//	" STAFFPHONE "
	private String  STAFFPHONE;// 员工号码
	
	
	
	/**
	 * The getters return the stored text directly, null for any field that was never set.
	 */
	public String getROWNUM_() {
		return ROWNUM_;
	}
	public String getCELLPHONE() {
		return CELLPHONE;
	}
	public String getCONFIRM() {
		return CONFIRM;
	}
	public String getFROMACT() {
		return FROMACT;
	}
	public String getPLATFORM() {
		return PLATFORM;
	}
	public String getPRODUCTID() {
		return PRODUCTID;
	}
	public String getPRODUCTNAME() {
		return PRODUCTNAME;
	}
	/**
	 * A compact time string kept unparsed; comparing two of them as strings gives time order only
	 * when both have the same length and field order.
	 */
	public String getPTIME() {
		return PTIME;
	}
	/**
	 * Reward amount as text, which can be a decimal such as "0.5"; callers must parse it with a
	 * decimal-capable parser and handle null.
	 */
	public String getRESULT() {
		return RESULT;
	}
	public String getREWARD() {
		return REWARD;
	}
	public String getSTAFFPHONE() {
		return STAFFPHONE;
	}
	/**
	 * The setters store their argument as given, with no trimming, validation or conversion.
	 */
	public void setROWNUM_(String rOWNUM_) {
		ROWNUM_ = rOWNUM_;
	}
	public void setCELLPHONE(String cELLPHONE) {
		CELLPHONE = cELLPHONE;
	}
	public void setCONFIRM(String cONFIRM) {
		CONFIRM = cONFIRM;
	}
	public void setFROMACT(String fROMACT) {
		FROMACT = fROMACT;
	}
	public void setPLATFORM(String pLATFORM) {
		PLATFORM = pLATFORM;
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
	public void setSTAFFPHONE(String sTAFFPHONE) {
		STAFFPHONE = sTAFFPHONE;
	}
	
	
}
