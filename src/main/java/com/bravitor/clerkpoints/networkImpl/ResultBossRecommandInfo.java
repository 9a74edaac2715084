/*
 * Holds a boss recommendation response: the total count as a string and a list of
 * ModelBossRecommandDetail rows, both set and read without validation; the count is not derived
 * from the list.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelBossRecommandDetail;

import java.util.List;

/**
 * 老板—推荐信息返回
 * 
 */
public class ResultBossRecommandInfo {

	//数据总数
	private String dataCount;

	//数据
	private List<ModelBossRecommandDetail> dataList;

	public String getDataCount() {
		return dataCount;
	}

	public List<ModelBossRecommandDetail> getDataList() {
		return dataList;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public void setDataList(List<ModelBossRecommandDetail> dataList) {
		this.dataList = dataList;
	}

}
