/*
 * Carries one row of a status record: a row number, an activity start time, a clerk work number
 * and whether the target was reached, all as strings.
 */
package com.bravitor.clerkpoints.model;

public class ModelFinalTotal {
	private String ATIME; // 用户活动开始时间
	private String CELLPHONE; // 营业员工作号码
	private String ROWNUM; // 行号
	/**
	 * Kept as raw text; no value is checked or converted here, so callers decide what counts as
	 * reached.
	 */
	private String STATUS; // 是否达成

	public String getATIME() {
		return ATIME;
	}

	public String getCELLPHONE() {
		return CELLPHONE;
	}

	public String getROWNUM() {
		return ROWNUM;
	}

	public String getSTATUS() {
		return STATUS;
	}

	public void setATIME(String aTIME) {
		ATIME = aTIME;
	}

	public void setCELLPHONE(String cELLPHONE) {
		CELLPHONE = cELLPHONE;
	}

	public void setROWNUM(String rOWNUM) {
		ROWNUM = rOWNUM;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
}
