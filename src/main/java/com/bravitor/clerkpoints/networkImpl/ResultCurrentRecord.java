/*
 * Holds current business submission figures: succ, fail and total counts as strings, plus a detail
 * list of ModelCurrentRecord rows. Nothing computes total from succ and fail; each value is
 * whatever its setter last received, and all four start null.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelCurrentRecord;

import java.util.List;

public class ResultCurrentRecord {

	private String succ;

	private String fail;

	private String total;

	private List<ModelCurrentRecord> detailList;

	public List<ModelCurrentRecord> getDetailList() {
		return detailList;
	}

	public String getFail() {
		return fail;
	}

	public String getSucc() {
		return succ;
	}

	public String getTotal() {
		return total;
	}

	public void setDetailList(List<ModelCurrentRecord> detailList) {
		this.detailList = detailList;
	}

	public void setFail(String fail) {
		this.fail = fail;
	}

	public void setSucc(String succ) {
		this.succ = succ;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	
}
