/*
 * Holds one marketing activity: its name, detail page link, description, image and start and end
 * times. The times are plain strings, so nothing here checks that start comes before end or
 * whether the activity is still running; callers must parse them first.
 */
package com.bravitor.clerkpoints.model;

// 营销篇活动model

public class ModelSalesParty {

	// "ACTNAME": "",活动名称
	private String ACTNAME;
	// "ACTURL": "",活动详情html连接路径
	private String ACTURL;
	// "DESC": "1",活动描述
	private String DESC;
	// "ENDTIME": "",活动结束时间
	private String ENDTIME;
	// "IMAGEURL": ""图片地址
	private String IMAGEURL;
	// "STARTTIME": "",活动开始时间
	private String STARTTIME;

	public String getACTNAME() {
		return ACTNAME;
	}

	public String getACTURL() {
		return ACTURL;
	}

	public String getDESC() {
		return DESC;
	}

	public String getENDTIME() {
		return ENDTIME;
	}

	public String getIMAGEURL() {
		return IMAGEURL;
	}

	public String getSTARTTIME() {
		return STARTTIME;
	}

	public void setACTNAME(String aCTNAME) {
		ACTNAME = aCTNAME;
	}

	public void setACTURL(String aCTURL) {
		ACTURL = aCTURL;
	}

	public void setDESC(String dESC) {
		DESC = dESC;
	}

	public void setENDTIME(String eNDTIME) {
		ENDTIME = eNDTIME;
	}

	public void setIMAGEURL(String iMAGEURL) {
		IMAGEURL = iMAGEURL;
	}

	public void setSTARTTIME(String sTARTTIME) {
		STARTTIME = sTARTTIME;
	}

}
