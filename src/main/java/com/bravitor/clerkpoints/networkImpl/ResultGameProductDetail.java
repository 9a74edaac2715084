/*
 * Holds a flag string and a single ModelGPDetail object rather than a list; both stay null until
 * set.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelGPDetail;

public class ResultGameProductDetail {

	private String flag;
	private ModelGPDetail detail;
	public String getFlag() {
		return flag;
	}
	public ModelGPDetail getDetail() {
		return detail;
	}
	public void setDetail(ModelGPDetail detail) {
		this.detail = detail;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}

	
}
