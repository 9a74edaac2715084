/*
 * Describes one product's sales entry in the user's center, with display flags, sharing details
 * and an SMS instruction, read and written only through its getters and setters. The flags are
 * mixed in type: ISHOT, ISNEW, ISSTORE and ISTOP are ints, while ISSHARE, ISSMS and ISWWW are
 * Strings, so a check must match the field's type. An int field that was never set reads as 0, and
 * a String field that was never set reads as null.
 */
package com.bravitor.clerkpoints.model;

/**
 * 我的中心： 客户产品的销售情况
 *
 */
public class ModelMyCenterSales {

	/**
	 * Held as an int here, while ModelPDetail keeps the same field as a String, so copying between
	 * the two needs a conversion.
	 */
	private int CPROTYPE;		 	//产品属性　变更
	
	private String IMAGEURL; 		//图片链接 
	
	private int ISHOT;				//是否热点
	
	private int ISNEW;				//是否新产品
	
	/**
	 * A String, unlike the int flags beside it, so compare it with equals rather than with a
	 * number.
	 */
	private String ISSHARE;			//是否共享
	
	private int ISSTORE;			//是否门店 
	
	private String ISSMS;			//是否短信
	
	private String ISWWW;			//　是否网厅　
	
	private String MONTH;			//月份
	
	private int ISTOP;				//最新
	
	private String PRODUCTID; 		//产品id 
	
	private String PRODUCTNAME; 	//产品名称 
	
	private String PRODUCTTYPE;		//产品类型 
	
	private int RANK;				//积分等级
	
	private int SORT;				//排序 
	
	/**
	 * The count is text, so arithmetic or sorting by it needs parsing first.
	 */
	private String TOTALNUM;		//数量
	
	private String TREWARD;			//文件路径 
	
	private int WPROTYPE;			//认证类型
	
	private String SMSCODE;         //短信指令
	
	/**
	 * The amount is kept as text, and a caller that shows or adds it must handle null when the
	 * field was never set.
	 */
	private String SHAREHF;         //分享话费金额
	
	private String SHAREDESC;       //分享描述
	
	/**
	 * Accessed through getPreUrl and setPreUrl, whose casing differs from the upper-case accessors
	 * of the other fields.
	 */
	private String preUrl;
	
	public int getCPROTYPE() {
		return CPROTYPE;
	}

	public String getIMAGEURL() {
		return IMAGEURL;
	}

	public int getISHOT() {
		return ISHOT;
	}

	public int getISNEW() {
		return ISNEW;
	}

	public String getISSHARE() {
		return ISSHARE;
	}

	public String getISSMS() {
		return ISSMS;
	}

	public int getISSTORE() {
		return ISSTORE;
	}

	public int getISTOP() {
		return ISTOP;
	}

	public String getISWWW() {
		return ISWWW;
	}

	public String getMONTH() {
		return MONTH;
	}

	public String getPRODUCTID() {
		return PRODUCTID;
	}

	public String getPRODUCTNAME() {
		return PRODUCTNAME;
	}

	public String getPRODUCTTYPE() {
		return PRODUCTTYPE;
	}

	public String getPreUrl() {
		return preUrl;
	}

	public int getRANK() {
		return RANK;
	}

	public String getSHAREDESC() {
		return SHAREDESC;
	}

	public String getSHAREHF() {
		return SHAREHF;
	}

	public String getSMSCODE() {
		return SMSCODE;
	}

	public int getSORT() {
		return SORT;
	}

	public String getTOTALNUM() {
		return TOTALNUM;
	}

	public String getTREWARD() {
		return TREWARD;
	}

	public int getWPROTYPE() {
		return WPROTYPE;
	}

	public void setCPROTYPE(int cPROTYPE) {
		CPROTYPE = cPROTYPE;
	}

	public void setIMAGEURL(String iMAGEURL) {
		IMAGEURL = iMAGEURL;
	}

	public void setISHOT(int iSHOT) {
		ISHOT = iSHOT;
	}

	public void setISNEW(int iSNEW) {
		ISNEW = iSNEW;
	}

	public void setISSHARE(String iSSHARE) {
		ISSHARE = iSSHARE;
	}

	public void setISSMS(String iSSMS) {
		ISSMS = iSSMS;
	}

	public void setISSTORE(int iSSTORE) {
		ISSTORE = iSSTORE;
	}

	public void setISTOP(int iSTOP) {
		ISTOP = iSTOP;
	}

	public void setISWWW(String iSWWW) {
		ISWWW = iSWWW;
	}

	public void setMONTH(String mONTH) {
		MONTH = mONTH;
	}

	public void setPRODUCTID(String pRODUCTID) {
		PRODUCTID = pRODUCTID;
	}

	public void setPRODUCTNAME(String pRODUCTNAME) {
		PRODUCTNAME = pRODUCTNAME;
	}

	public void setPRODUCTTYPE(String pRODUCTTYPE) {
		PRODUCTTYPE = pRODUCTTYPE;
	}

	public void setPreUrl(String preUrl) {
		this.preUrl = preUrl;
	}

	public void setRANK(int rANK) {
		RANK = rANK;
	}

	public void setSHAREDESC(String sHAREDESC) {
		SHAREDESC = sHAREDESC;
	}

	public void setSHAREHF(String sHAREHF) {
		SHAREHF = sHAREHF;
	}

	public void setSMSCODE(String sMSCODE) {
		SMSCODE = sMSCODE;
	}

	public void setSORT(int sORT) {
		SORT = sORT;
	}

	public void setTOTALNUM(String tOTALNUM) {
		TOTALNUM = tOTALNUM;
	}

	public void setTREWARD(String tREWARD) {
		TREWARD = tREWARD;
	}

	public void setWPROTYPE(int wPROTYPE) {
		WPROTYPE = wPROTYPE;
	}
	
}
