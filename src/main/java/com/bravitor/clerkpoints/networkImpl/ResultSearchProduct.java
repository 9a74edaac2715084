/*
 * Carries a product search response: a count held as text and one list of product items, filled
 * and read through plain accessors with no checks.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelProduct;

import java.util.List;

public class ResultSearchProduct {

	private String dataCount;
	private List<ModelProduct> pageData;

	public String getDataCount() {
		return dataCount;
	}

	public List<ModelProduct> getPageData() {
		return pageData;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public void setPageData(List<ModelProduct> pageData) {
		this.pageData = pageData;
	}
}
