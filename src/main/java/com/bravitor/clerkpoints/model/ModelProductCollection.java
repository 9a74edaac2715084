/*
 * Holds one product row from a product list, with every value kept as the raw string it arrived
 * as, flags included, and nothing parsed or checked here. The field names match the keys in the
 * sample comments beside them, so if values are filled by key name, a renamed field stays null.
 * preUrl is kept apart from those keys and is set on its own. Being Serializable, the whole object
 * can be passed between screens or saved with standard Java serialization.
 */
package com.bravitor.clerkpoints.model;

import java.io.Serializable;

public class ModelProductCollection implements Serializable{
	/**
	 * Fixed at 1L: with the same value, an older serialized form still loads after fields are
	 * added, and the new fields come back null.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * No constructor sets defaults, so every field stays null until its setter runs; callers
	 * comparing flags should put the constant first, as in "1".equals(getISHOT()), to survive
	 * null.
	 */
	private String CPROTYPE;				//"CPROTYPE": "0",
	/**
	 * The sample value is a relative path; joining it with preUrl is left to callers, since this
	 * class never combines the two.
	 */
	private String IMAGEURL;				//"IMAGEURL": "\/0270302000\/0272303\/W02720240.jpg",
	private String ISHOT;					//"ISHOT": "1",
	private String ISNEW;					//"ISNEW": "1",
	private String ISSHARE;				//"ISSHARE": "1",
	private String ISSMS;					//"ISSMS": "1",
	private String ISSTORE;				//"ISSTORE": "1",
	private String ISTOP;					//"ISTOP": "1",
	private String PRODUCTID;			//"PRODUCTID": "0272303",
	private String PRODUCTNAME;		//"PRODUCTNAME": "简约百搭短款包包欧美风",
	private String PRODUCTTYPE;			//"PRODUCTTYPE": "2",
	/**
	 * Row number kept as text, so ordering by it as a string puts "10" before "2".
	 */
	private String ROWNUM_;			//"ROWNUM_": "1",
	private String SHAREDESC;				//"SHAREDESC": "",
	private String SHAREHF;				//"SHAREHF": "",
	private String TREWARD;				//"TREWARD": "",
	private String WPROTYPE;				//"WPROTYPE": "1"
	
	/**
	 * Not among the sample keys above, so a by-key fill leaves it null until setPreUrl is called.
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
	public String getTREWARD() {
		return TREWARD;
	}
	public String getWPROTYPE() {
		return WPROTYPE;
	}
	/**
	 * Setters store whatever they get, null or empty included, with no trimming or checking.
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
	public void setTREWARD(String tREWARD) {
		TREWARD = tREWARD;
	}
	public void setWPROTYPE(String wPROTYPE) {
		WPROTYPE = wPROTYPE;
	}
	
	
}
