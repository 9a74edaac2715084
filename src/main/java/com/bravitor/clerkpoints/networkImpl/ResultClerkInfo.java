/*
 * Holds the clerk personal centre response: a string count and a list of ModelClerkInfo rows. Both
 * fields start null and are filled only through the setters, so null is possible before parsing
 * completes.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelClerkInfo;

import java.util.List;

/**
 * <title>店员个人中心—个人信息</title> <description>返回请求后的结果</description>
 * 
 */

public class ResultClerkInfo {

	//数据总数
	private String dataCount;

	//数据
	private List<ModelClerkInfo> dataList;

	public String getDataCount() {
		return dataCount;
	}

	public List<ModelClerkInfo> getDataList() {
		return dataList;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public void setDataList(List<ModelClerkInfo> dataList) {
		this.dataList = dataList;
	}

}
