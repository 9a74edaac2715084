/*
 * Pairs a list of ModelGame entries with productCount, an int that reads 0 when never set, unlike
 * the String counts kept by most sibling holders.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelGame;

import java.util.List;

public class ResultSearchGame {
	
	private int productCount;

	private List<ModelGame> productData;

	public List<ModelGame> getProductData() {
		return productData;
	}

	public void setProductData(List<ModelGame> productData) {
		this.productData = productData;
	}


	public int getProductCount() {
		return productCount;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}
	
	
}
