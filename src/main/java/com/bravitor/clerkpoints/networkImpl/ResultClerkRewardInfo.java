/*
 * Holds a clerk points income response: the count as a string and the list of
 * ModelClerkRewardDetail rows. The setter assigns the given list reference directly, so later
 * changes to that list show through getDataList.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelClerkRewardDetail;

import java.util.List;

/**
 * <title>店员—积分收入，返回积分收入详细</title> <description>返回请求后的结果</description>
 * 
 */

public class ResultClerkRewardInfo {

	//数据总数
	private String dataCount;
	
	//数据
	private List<ModelClerkRewardDetail> dataList;

	public String getDataCount() {
		return dataCount;
	}

	public List<ModelClerkRewardDetail> getDataList() {
		return dataList;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public void setDataList(List<ModelClerkRewardDetail> dataList) {
		this.dataList = dataList;
	}
	
}
