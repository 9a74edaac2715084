/*
 * Plain mutable holder for four string fields, with one getter and one setter per field; it is not
 * Parcelable, so it cannot be written to a Parcel as it stands.
 */
package com.bravitor.clerkpoints.model;

public class ModelClerkInfo {

	private String dyMsisdn;
	private String dyName;
	private String regTime;
	private String status;
	

	public String getDyMsisdn() {
		return dyMsisdn;
	}

	public String getDyName() {
		return dyName;
	}

	public String getRegTime() {
		return regTime;
	}

	public String getStatus() {
		return status;
	}

	public void setDyMsisdn(String dyMsisdn) {
		this.dyMsisdn = dyMsisdn;
	}

	public void setDyName(String dyName) {
		this.dyName = dyName;
	}

	public void setRegTime(String regTime) {
		this.regTime = regTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
