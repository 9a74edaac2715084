/*
 * Holds one product entry as raw strings, from its flags and ids to its share text and SMS code.
 * It has the same field set as ModelProductCollection plus ISWWW and SMSCODE, and the two classes
 * are separate, with no conversion between them here. Flags stay as text and are never turned into
 * booleans. preUrl is not a server key but is set on its own, and the class is Serializable so
 * whole instances can be passed along.
 */
package com.bravitor.clerkpoints.model;

import java.io.Serializable;

public class ModelProducts implements Serializable{
	/**
	 * Kept at 1L; changing it makes instances serialized under the old value fail to load.
	 */
	private static final long serialVersionUID = 1L;
	private String CPROTYPE;
	private String IMAGEURL;
	private String ISHOT;								// 是否热销
	private String ISNEW;
	private String ISSHARE;				//是否可以分享
	private String ISSMS;					//是否可以分发短信
	private String ISSTORE;
	private String ISTOP;
	/**
	 * Stored as text like the other flags; nothing here limits it to "0" or "1".
	 */
	private String ISWWW;
	private String PRODUCTID;			//详情获取得唯一标识id
	private String PRODUCTNAME;		//产品名
	/**
	 * A single letter is stored as given, so matching against a category id is left to the caller,
	 * and null is possible.
	 */
	private String PRODUCTTYPE;			//四大类型a b c d
	private String ROWNUM_;
	private String SHAREDESC;				//分享描述
	private String SHAREHF;				//微信朋友圈图片
	private String TREWARD;
	private String WPROTYPE;
	/**
	 * Carries the SMS code that goes with the product; it is kept alongside ISSMS but never
	 * checked against it.
	 */
	private String SMSCODE;
	
	/**
	 * Not filled with the other keys; callers set it themselves and join it with IMAGEURL when
	 * they need a full address.
	 */
	private String preUrl;					//前缀url
	
	public String getCPROTYPE() {
		return CPROTYPE;
	}
	public String getIMAGEURL() {
		return IMAGEURL;
	}
	public String getISHOT() {
		return ISHOT;
	}
	public String getISNEW() {
		return ISNEW;
	}
	public String getISSHARE() {
		return ISSHARE;
	}
	public String getISSMS() {
		return ISSMS;
	}
	public String getISSTORE() {
		return ISSTORE;
	}
	public String getISTOP() {
		return ISTOP;
	}
	public String getISWWW() {
		return ISWWW;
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
	public String getROWNUM_() {
		return ROWNUM_;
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
	public String getTREWARD() {
		return TREWARD;
	}
	public String getWPROTYPE() {
		return WPROTYPE;
	}
	/**
	 * The setters store their argument unchanged, so empty strings and null are accepted.
	 */
	public void setCPROTYPE(String cPROTYPE) {
		CPROTYPE = cPROTYPE;
	}
	public void setIMAGEURL(String iMAGEURL) {
		IMAGEURL = iMAGEURL;
	}
	public void setISHOT(String iSHOT) {
		ISHOT = iSHOT;
	}
	public void setISNEW(String iSNEW) {
		ISNEW = iSNEW;
	}
	public void setISSHARE(String iSSHARE) {
		ISSHARE = iSSHARE;
	}
	public void setISSMS(String iSSMS) {
		ISSMS = iSSMS;
	}
	public void setISSTORE(String iSSTORE) {
		ISSTORE = iSSTORE;
	}
	public void setISTOP(String iSTOP) {
		ISTOP = iSTOP;
	}
	public void setISWWW(String iSWWW) {
		ISWWW = iSWWW;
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
	public void setROWNUM_(String rOWNUM_) {
		ROWNUM_ = rOWNUM_;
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
	public void setTREWARD(String tREWARD) {
		TREWARD = tREWARD;
	}
	public void setWPROTYPE(String wPROTYPE) {
		WPROTYPE = wPROTYPE;
	}

	
	
	
	
	
}
