/*
 * Pairs a String dataCount with a list of ModelCollection items. Both start null, and callers must
 * parse the count before comparing it with dataList.size().
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelCollection;

import java.util.List;

public class ResultSearchCollection {
	/* 商品总数量 */
	private String dataCount;
	
	/* 收藏商品列表 */
	private List<ModelCollection> dataList;

	public String getDataCount() {
		return dataCount;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public List<ModelCollection> getDataList() {
		return dataList;
	}

	public void setDataList(List<ModelCollection> dataList) {
		this.dataList = dataList;
	}
	
	
	
}
