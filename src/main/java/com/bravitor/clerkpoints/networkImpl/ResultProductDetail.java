/*
 * Pairs a flag with one ModelPDetail object. The detail is null until setDetail runs, so callers
 * reading it must handle null.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelPDetail;

public class ResultProductDetail {

	private String flag;
	private ModelPDetail detail;
	
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public ModelPDetail getDetail() {
		return detail;
	}
	public void setDetail(ModelPDetail detail) {
		this.detail = detail;
	}
	
	
	
	
}
