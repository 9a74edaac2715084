/*
 * Carries a help search response: a count held as text and the list of help items, each set and
 * read through plain accessors with no checks.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelHelp;

import java.util.List;

public class ResultSearchHelp {
	private String dataCount;
	private List<ModelHelp> searchData;

	public String getDataCount() {
		return dataCount;
	}

	public List<ModelHelp> getSearchData() {
		return searchData;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public void setSearchData(List<ModelHelp> searchData) {
		this.searchData = searchData;
	}
}
