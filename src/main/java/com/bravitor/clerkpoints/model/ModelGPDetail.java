/*
 * Describes one product on the general platform as plain strings: classification, description,
 * terminal type, reward type, charge, image, channel identifiers, connection types, the
 * ISHOT/ISNEW/ISTOP display flags, share and store support, reward rule, sort key and four SHARE*
 * texts. It implements Serializable with a fixed serialVersionUID, so it can be written out as a
 * Java-serialized object, and every field is a String, which is itself serializable. Beyond
 * getters and setters there is no logic, so flags and the sort key are never parsed or checked
 * here.
 */
package com.bravitor.clerkpoints.model;

import java.io.Serializable;

/**
 * 通用平台-游戏详细信息
 */
public class ModelGPDetail implements Serializable {
	/**
	 * Fixed at 1L, so serialized copies stay readable after fields are added or removed; Java
	 * serialization then fills missing fields with null instead of rejecting the stream.
	 */
	private static final long serialVersionUID = 1L;

	private String BUS_CLASS; // 产品分类
	private String BUS_DESC; // 产品描述
	private String BUS_PLAT; // 终端类型
	private String BUS_REWARD; // 产品核算类型
	private String CLIENT_CHANNEL_ID; // 合作渠道标识
	private String CPROTYPE; // 连接类型
	private String IMAGEURL; // 图片
	/**
	 * The flag values are text, so a check must compare with the string "1" and not with an
	 * integer.
	 */
	private String ISHOT; // 是否热门推荐 1:是 2：否
	private String ISNEW; // 是否新上架商品 1:是 2：否
	private String ISSHARE; // 是否支持分享
	private String ISSTORE; // 是否支持收藏
	private String ISTOP; // 是否置顶：是 1:是 2：否
	private String PRODUCTCHARGE; // 资费
	private String PRODUCTID; // 产品ID
	private String PRODUCTNAME; // 产品名称
	private String PRODUCTTYPE; // 产品种类/子业务类型
	/**
	 * The only camel-case field; its accessors are getPreUrl and setPreUrl, unlike the upper-case
	 * style of the rest.
	 */
	private String preUrl;
	private String REWARDRULE; // 奖励规则
	private String SHAREDESC;
	private String SHAREHF;
	private String SHAREJL;
	private String SHARERULES;
	/**
	 * Stored as text, so sorting on it directly compares characters: "10" comes before "9" unless
	 * the value is parsed first.
	 */
	private String SORT; // 排序
	private String WEB_CHANNEL_ID; // 应用商店渠道标识
	private String WPROTYPE; // 连接类型

	/**
	 * All accessors below read or assign the field directly, with no validation or copying; null
	 * goes in and comes out unchanged.
	 */
	public String getBUS_CLASS() {
		return BUS_CLASS;
	}

	public String getBUS_DESC() {
		return BUS_DESC;
	}

	public String getBUS_PLAT() {
		return BUS_PLAT;
	}

	public String getBUS_REWARD() {
		return BUS_REWARD;
	}

	public String getCLIENT_CHANNEL_ID() {
		return CLIENT_CHANNEL_ID;
	}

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

	public String getISSTORE() {
		return ISSTORE;
	}

	public String getISTOP() {
		return ISTOP;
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

	public String getSORT() {
		return SORT;
	}

	public String getWEB_CHANNEL_ID() {
		return WEB_CHANNEL_ID;
	}

	public String getWPROTYPE() {
		return WPROTYPE;
	}

	public void setBUS_CLASS(String bUS_CLASS) {
		BUS_CLASS = bUS_CLASS;
	}

	public void setBUS_DESC(String bUS_DESC) {
		BUS_DESC = bUS_DESC;
	}

	public void setBUS_PLAT(String bUS_PLAT) {
		BUS_PLAT = bUS_PLAT;
	}

	public void setBUS_REWARD(String bUS_REWARD) {
		BUS_REWARD = bUS_REWARD;
	}

	public void setCLIENT_CHANNEL_ID(String cLIENT_CHANNEL_ID) {
		CLIENT_CHANNEL_ID = cLIENT_CHANNEL_ID;
	}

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

	public void setISSTORE(String iSSTORE) {
		ISSTORE = iSSTORE;
	}

	public void setISTOP(String iSTOP) {
		ISTOP = iSTOP;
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

	public void setSORT(String sORT) {
		SORT = sORT;
	}

	public void setWEB_CHANNEL_ID(String wEB_CHANNEL_ID) {
		WEB_CHANNEL_ID = wEB_CHANNEL_ID;
	}

	public void setWPROTYPE(String wPROTYPE) {
		WPROTYPE = wPROTYPE;
	}
}
