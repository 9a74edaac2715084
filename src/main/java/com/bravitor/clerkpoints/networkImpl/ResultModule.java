/*
 * Holds a count and a list of ModelModule items. dataCount is a primitive int, so it reads 0
 * rather than null when never set, while the list stays null.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelModule;

import java.util.List;

public class ResultModule {
	
	private int dataCount;
	
	private List<ModelModule> dataList;

	public int getDataCount() {
		return dataCount;
	}

	public void setDataCount(int dataCount) {
		this.dataCount = dataCount;
	}

	public List<ModelModule> getDataList() {
		return dataList;
	}

	public void setDataList(List<ModelModule> dataList) {
		this.dataList = dataList;
	}
	
	
}
