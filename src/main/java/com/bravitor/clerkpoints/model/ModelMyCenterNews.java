/*
 * Holds one notice as a title, its content, a PTIME string and a ROWNUM_ value. All four are
 * stored and returned unchanged, so any date parsing or ordering by row is left to callers.
 */
package com.bravitor.clerkpoints.model;

public class ModelMyCenterNews {
	private String NOTICE_CONTENT;
	private String NOTICE_TITLE;
	private String PTIME;
	private String ROWNUM_;

	public String getNOTICE_CONTENT() {
		return NOTICE_CONTENT;
	}

	public String getNOTICE_TITLE() {
		return NOTICE_TITLE;
	}

	public String getPTIME() {
		return PTIME;
	}

	public String getROWNUM_() {
		return ROWNUM_;
	}

	public void setNOTICE_CONTENT(String nOTICE_CONTENT) {
		NOTICE_CONTENT = nOTICE_CONTENT;
	}

	public void setNOTICE_TITLE(String nOTICE_TITLE) {
		NOTICE_TITLE = nOTICE_TITLE;
	}

	public void setPTIME(String pTIME) {
		PTIME = pTIME;
	}

	public void setROWNUM_(String rOWNUM_) {
		ROWNUM_ = rOWNUM_;
	}

}
