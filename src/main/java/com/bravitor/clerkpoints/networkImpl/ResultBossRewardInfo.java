/*
 * Holds a boss points income response: the total as a string plus the list of
 * ModelBossRewardDetail rows; the setters store whatever they are given, so either field is null
 * until it is set.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelBossRewardDetail;

import java.util.List;

/**
 * <title>老板—积分收入，返回积分收入详细</title> <description>返回请求后的结果</description>
 * 
 */
public class ResultBossRewardInfo {

	//数据总数
	private String dataCount;
	
	//数据
	private List<ModelBossRewardDetail> dataList;
	
	public String getDataCount() {
		return dataCount;
	}

	public List<ModelBossRewardDetail> getDataList() {
		return dataList;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public void setDataList(List<ModelBossRewardDetail> dataList) {
		this.dataList = dataList;
	}

}
