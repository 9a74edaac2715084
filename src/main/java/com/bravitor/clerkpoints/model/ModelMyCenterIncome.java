/*
 * Holds one month's income row for a staff phone number: the month, a rank, a sort value and the
 * total reward, all kept as strings with no parsing or checks.
 */
package com.bravitor.clerkpoints.model;

public class ModelMyCenterIncome {
	private String MONTH;
	private String RANK;
	private String SORT;
	private String STAFFPHONE;
	/**
	 * Stored as text, so comparing two totals as strings puts "10" before "9"; numeric sorting or
	 * summing needs parsing first.
	 */
	private String TOTALREWARD;

	public String getMONTH() {
		return MONTH;
	}

	public String getRANK() {
		return RANK;
	}

	public String getSORT() {
		return SORT;
	}

	public String getSTAFFPHONE() {
		return STAFFPHONE;
	}

	public String getTOTALREWARD() {
		return TOTALREWARD;
	}

	public void setMONTH(String mONTH) {
		MONTH = mONTH;
	}

	public void setRANK(String rANK) {
		RANK = rANK;
	}

	public void setSORT(String sORT) {
		SORT = sORT;
	}

	public void setSTAFFPHONE(String sTAFFPHONE) {
		STAFFPHONE = sTAFFPHONE;
	}

	public void setTOTALREWARD(String tOTALREWARD) {
		TOTALREWARD = tOTALREWARD;
	}

}
