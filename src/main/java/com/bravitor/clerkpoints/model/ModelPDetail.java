/*
 * Holds the full detail of one product, including charges, target customers, reward and sharing
 * rules, selling skills and channel flags. Every field is a String, including the flags that
 * ModelMyCenterSales holds as ints, so a flag here must be compared as text. The class is
 * Serializable, so the whole object can be written and read with Java serialization.
 */
package com.bravitor.clerkpoints.model;

import java.io.Serializable;

/**
 * Every instance field below is serialized, since none is marked transient.
 */
public class ModelPDetail implements Serializable {
	/**
	 * Fixed at 1. Changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException. Adding or removing fields under the same value keeps old data
	 * readable, with any field that is absent from that data left null.
	 */
	private static final long serialVersionUID = 1L;

	private String CHARGE;   //收费
	
	private String CPROTYPE;  //产品属性

	private String DESC;    //描述
	
	private String HOWSELL;  //上架

	private String IMAGEURL;

	private String ISHOT;    //是否热点

	private String ISNEW;    //是否新
	
	/**
	 * Kept as text, where ModelMyCenterSales holds ISTOP as an int, so copying between the two
	 * needs a conversion and an unset value here is null rather than 0.
	 */
	private String ISTOP;    //是否置顶

	private String ISSHARE;    //是否共享

	private String ISSMS;    //是否短信

	private String ISSTORE;    //是否门店

	private String ISWWW; //是否网厅
	
	/**
	 * Separate from CHARGE; the two are set and read independently, and nothing here keeps them
	 * consistent.
	 */
	private String PRODUCTCHARGE;  //产品收费
	
	private String TARGET;  //目标客户
	
	private String PRODUCTID;  //产品ID
	
	private String PRODUCTNAME;  //产品名称

	private String PRODUCTTYPE;  //产品类型

	private String REWARDRULE;  //奖励规则
	
	private String SALESKILL;  //营销技巧
	
	private String SELLTYPE;  //销售渠道
	
	private String SHAREDESC;  //共享描述
	
	/**
	 * The amount is text, so a caller doing arithmetic on it must parse it and handle null or
	 * non-numeric values.
	 */
	private String SHAREHF;  //共享话费
	
	private String SHAREJL;  //共享奖励
	
	private String SHARERULES; //共享规则
	
	/**
	 * Stored exactly as set, with no check of its form.
	 */
	private String TREWARD;//文件路径
		
	private String WPROTYPE;  //认证类型
	
	private String SMSCODE;  //短信指令
	
	/**
	 * Accessed through getPreUrl and setPreUrl, the only accessors here that are not in upper
	 * case.
	 */
	private String preUrl;	
	

	public String getCHARGE() {
		return CHARGE;
	}

	public String getCPROTYPE() {
		return CPROTYPE;
	}

	public String getDESC() {
		return DESC;
	}

	public String getHOWSELL() {
		return HOWSELL;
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

	public String getPRODUCTCHARGE() {
		return PRODUCTCHARGE;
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

	public String getREWARDRULE() {
		return REWARDRULE;
	}

	public String getSALESKILL() {
		return SALESKILL;
	}

	public String getSELLTYPE() {
		return SELLTYPE;
	}

	public String getSHAREDESC() {
		return SHAREDESC;
	}

	public String getSHAREHF() {
		return SHAREHF;
	}

	public String getSHAREJL() {
		return SHAREJL;
	}

	public String getSHARERULES() {
		return SHARERULES;
	}

	public String getSMSCODE() {
		return SMSCODE;
	}

	public String getTARGET() {
		return TARGET;
	}

	public String getTREWARD() {
		return TREWARD;
	}

	public String getWPROTYPE() {
		return WPROTYPE;
	}
	
	public void setCHARGE(String cHARGE) {
		CHARGE = cHARGE;
	}

	public void setCPROTYPE(String cPROTYPE) {
		CPROTYPE = cPROTYPE;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}

	public void setHOWSELL(String hOWSELL) {
		HOWSELL = hOWSELL;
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

	public void setPRODUCTCHARGE(String pRODUCTCHARGE) {
		PRODUCTCHARGE = pRODUCTCHARGE;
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

	public void setREWARDRULE(String rEWARDRULE) {
		REWARDRULE = rEWARDRULE;
	}

	public void setSALESKILL(String sALESKILL) {
		SALESKILL = sALESKILL;
	}

	public void setSELLTYPE(String sELLTYPE) {
		SELLTYPE = sELLTYPE;
	}

	public void setSHAREDESC(String sHAREDESC) {
		SHAREDESC = sHAREDESC;
	}

	public void setSHAREHF(String sHAREHF) {
		SHAREHF = sHAREHF;
	}

	public void setSHAREJL(String sHAREJL) {
		SHAREJL = sHAREJL;
	}

	public void setSHARERULES(String sHARERULES) {
		SHARERULES = sHARERULES;
	}

	public void setSMSCODE(String sMSCODE) {
		SMSCODE = sMSCODE;
	}

	public void setTARGET(String tARGET) {
		TARGET = tARGET;
	}

	public void setTREWARD(String tREWARD) {
		TREWARD = tREWARD;
	}

	public void setWPROTYPE(String wPROTYPE) {
		WPROTYPE = wPROTYPE;
	}

	
	
	
}
