/*
 * Holds a succ count string alongside a list of ModelFinalTotal detail rows;
 * ResultFinalTotalDetial uses the same row type without the count.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelFinalTotal;

import java.util.List;

public class ResultFinalTotal {

	private String succ;
	
	private List<ModelFinalTotal> detailList;
	
	public List<ModelFinalTotal> getDetailList() {
		return detailList;
	}

	public String getSucc() {
		return succ;
	}

	public void setDetailList(List<ModelFinalTotal> detailList) {
		this.detailList = detailList;
	}

	public void setSucc(String succ) {
		this.succ = succ;
	}

}
