/*
 * Holds five upper-case named string fields, including ROWNUM_, with plain getters and setters; it
 * is not Parcelable.
 */
package com.bravitor.clerkpoints.model;

public class ModelCurrentRecord {

	private String ACTIVE;
	private String ATIME;
	private String CELLPHONE;
	private String ROWNUM_;
	private String STATUS;

	public String getACTIVE() {
		return ACTIVE;
	}

	public String getATIME() {
		return ATIME;
	}

	public String getCELLPHONE() {
		return CELLPHONE;
	}

	public String getROWNUM_() {
		return ROWNUM_;
	}

	public String getSTATUS() {
		return STATUS;
	}

	/**
	 * Parameter names differ from the fields only in letter case, so the plain assignment reaches
	 * the field without this.
	 */
	public void setACTIVE(String aCTIVE) {
		ACTIVE = aCTIVE;
	}

	public void setATIME(String aTIME) {
		ATIME = aTIME;
	}

	public void setCELLPHONE(String cELLPHONE) {
		CELLPHONE = cELLPHONE;
	}

	public void setROWNUM_(String rOWNUM_) {
		ROWNUM_ = rOWNUM_;
	}

	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}

}
