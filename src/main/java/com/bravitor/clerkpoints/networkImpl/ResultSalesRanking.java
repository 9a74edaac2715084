/*
 * Wraps one list of ModelSalesRanking entries in sellData, stored and returned by reference and
 * null until set.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelSalesRanking;

import java.util.List;

public class ResultSalesRanking {

	private List<ModelSalesRanking> sellData;

	public List<ModelSalesRanking> getSellData() {
		return sellData;
	}

	public void setSellData(List<ModelSalesRanking> sellData) {
		this.sellData = sellData;
	}
	
	
}
