/*
 * Holds one sales-bible entry, with name, description, image, link, message id and a message flag,
 * all as strings. It is Serializable, unlike the Parcelable ModelSaleBible, which carries similar
 * fields; no conversion between the two exists here.
 */
package com.bravitor.clerkpoints.model;

import java.io.Serializable;

public class ModelSalesBible implements Serializable{
	/**
	 * Kept at 1L so serialized instances stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	//"DESC": "尽快决策",
	private String DESC;
	//"IMAGEURL": "",
	private String IMAGEURL;
	//"LINKURL": "http://www.10010.com/net1/MY_201_1.html?WT.mc_id=M30638MSS&BID_CODE=swhttxpc0128_test182",
	private String LINKURL;
	//"MSGID": "MSG00015",
	private String MSGID;
	//"NAME": "专属标准"
	private String NAME;
	//"MSGFLAG":"1"
	private String MSGFLAG;					//消息标志，11=新的，2=默认，3=过期
	/**
	 * Returns the stored text unchanged, null when unset.
	 */
	public String getDESC() {
		return DESC;
	}
	public String getIMAGEURL() {
		return IMAGEURL;
	}
	public String getLINKURL() {
		return LINKURL;
	}
	public String getMSGFLAG() {
		return MSGFLAG;
	}
	public String getMSGID() {
		return MSGID;
	}
	public String getNAME() {
		return NAME;
	}
	public void setDESC(String dESC) {
		DESC = dESC;
	}
	public void setIMAGEURL(String iMAGEURL) {
		IMAGEURL = iMAGEURL;
	}
	public void setLINKURL(String lINKURL) {
		LINKURL = lINKURL;
	}
	public void setMSGFLAG(String mSGFLAG) {
		MSGFLAG = mSGFLAG;
	}
	public void setMSGID(String mSGID) {
		MSGID = mSGID;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	
	
	
	
}
