/*
 * Wraps only a list of ModelFinalTotal detail rows, which is null until setDetailList is called.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelFinalTotal;

import java.util.List;

public class ResultFinalTotalDetial {

	private List<ModelFinalTotal> detailList;

	public List<ModelFinalTotal> getDetailList() {
		return detailList;
	}

	public void setDetailList(List<ModelFinalTotal> detailList) {
		this.detailList = detailList;
	}
	
	
}
