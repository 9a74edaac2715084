/*
 * Holds one entry of the scrolling image set as six plain strings, with getters and setters and no
 * logic of its own. Whatever acts on TYPE, ID or PATH does so outside this class, and no value is
 * checked against the listed TYPE codes.
 */
package com.bravitor.clerkpoints.model;

/**
 * 推荐-滚动图片
 * 
 */
public class ModelLunbo {
	private String ID;// 产品或活动id
	private String IMAGEURL;// 图片路径
	private String PATH; // 链接地址
	private String TITLE; // 活动名称
	private String TYPE; // 跳转方式,1:产品;2:个人活动列表；3：集团活动
	private String ZQ;

	public String getID() {
		return ID;
	}

	public String getIMAGEURL() {
		return IMAGEURL;
	}

	public String getPATH() {
		return PATH;
	}

	public String getTITLE() {
		return TITLE;
	}

	public String getTYPE() {
		return TYPE;
	}

	public String getZQ() {
		return ZQ;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setIMAGEURL(String iMAGEURL) {
		IMAGEURL = iMAGEURL;
	}

	public void setPATH(String pATH) {
		PATH = pATH;
	}

	public void setTITLE(String tITLE) {
		TITLE = tITLE;
	}

	public void setTYPE(String tYPE) {
		TYPE = tYPE;
	}

	public void setZQ(String zQ) {
		ZQ = zQ;
	}

}
