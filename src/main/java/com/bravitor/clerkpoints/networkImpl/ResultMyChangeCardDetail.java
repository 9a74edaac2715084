/*
 * Wraps one list of ModelCurrentRecord entries, stored and returned by reference and null until
 * set, so changes a caller makes show through the getter.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelCurrentRecord;

import java.util.List;

public class ResultMyChangeCardDetail {

	private List<ModelCurrentRecord> detailList;

	public List<ModelCurrentRecord> getDetailList() {
		return detailList;
	}

	public void setDetailList(List<ModelCurrentRecord> detailList) {
		this.detailList = detailList;
	}
	
	
}
