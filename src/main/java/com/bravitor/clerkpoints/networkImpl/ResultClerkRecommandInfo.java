/*
 * Holds a clerk recommendation response: the total count as a string and a list of
 * ModelClerkRecommandDetail rows, with plain accessors and no check that the two agree.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelClerkRecommandDetail;

import java.util.List;

public class ResultClerkRecommandInfo {
	//数据总数
	private String dataCount;
	
	//数据
	private List<ModelClerkRecommandDetail> dataList;

	public String getDataCount() {
		return dataCount;
	}

	public List<ModelClerkRecommandDetail> getDataList() {
		return dataList;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public void setDataList(List<ModelClerkRecommandDetail> dataList) {
		this.dataList = dataList;
	}

}
