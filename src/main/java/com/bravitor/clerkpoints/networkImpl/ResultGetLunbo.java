/*
 * Holds the carousel image response: an int count and a list of ModelLunbo items. Unlike the
 * string counts in most sibling result classes, this count is an int, so it reads 0 before it is
 * set.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelLunbo;

import java.util.List;

/**
 * <title>获取轮播图</title>
 * <description>返回请求后的结果</description>
 * 
 */
public class ResultGetLunbo {
	private int dataCount;
	private List<ModelLunbo> dataList;
	public int getDataCount() {
		return dataCount;
	}
	public List<ModelLunbo> getDataList() {
		return dataList;
	}
	public void setDataCount(int dataCount) {
		this.dataCount = dataCount;
	}
	public void setDataList(List<ModelLunbo> dataList) {
		this.dataList = dataList;
	}
	
}
