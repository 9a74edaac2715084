/*
 * Holds share data for one product: share text, share URL, image URL, product name, type and id,
 * and several more string fields. Every field starts null and has only a plain getter and setter.
 * Nothing here validates, converts or links the values.
 */
package com.bravitor.clerkpoints.model;

public class ModelAccurateShare {

	/**
	 * Every field is a String, including ones that may carry yes/no or type values, so callers
	 * compare text, not booleans or numbers.
	 */
	private String SHAREDESC; // 分享内容
	private String SHAREURL; // 分享URL
	private String ISWWW;
	private String PRODUCTNAME; // 产品名称
	private String PRODUCTTYPE; // 产品类别
	private String SHAREHF; // 分享hf号
	private String IMAGEURL;
	private String SHAREFLAG;
	private String ACTDESC;
	private String PRODUCTID;
	private String ISSMS;
	private String SHARETYPE;
	private String SMSCODE;
	
	public String getACTDESC() {
		return ACTDESC;
	}
	public String getIMAGEURL() {
		return IMAGEURL;
	}
	public String getISSMS() {
		return ISSMS;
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
	public String getSHAREDESC() {
		return SHAREDESC;
	}
	public String getSHAREFLAG() {
		return SHAREFLAG;
	}
	public String getSHAREHF() {
		return SHAREHF;
	}
	public String getSHARETYPE() {
		return SHARETYPE;
	}
	public String getSHAREURL() {
		return SHAREURL;
	}
	public String getSMSCODE() {
		return SMSCODE;
	}
	/**
	 * Each setter takes a parameter named value and assigns the upper-case field directly. The
	 * names never clash, so this. is not needed.
	 */
	public void setACTDESC(String value) {
		ACTDESC = value;
	}
	public void setIMAGEURL(String value) {
		IMAGEURL = value;
	}
	public void setISSMS(String value) {
		ISSMS = value;
	}
	public void setISWWW(String value) {
		ISWWW = value;
	}
	public void setPRODUCTID(String value) {
		PRODUCTID = value;
	}
	public void setPRODUCTNAME(String value) {
		PRODUCTNAME = value;
	}
	public void setPRODUCTTYPE(String value) {
		PRODUCTTYPE = value;
	}
	public void setSHAREDESC(String value) {
		SHAREDESC = value;
	}
	public void setSHAREFLAG(String value) {
		SHAREFLAG = value;
	}
	public void setSHAREHF(String value) {
		SHAREHF = value;
	}
	public void setSHARETYPE(String value) {
		SHARETYPE = value;
	}
	public void setSHAREURL(String value) {
		SHAREURL = value;
	}
	public void setSMSCODE(String value) {
		SMSCODE = value;
	}

}
