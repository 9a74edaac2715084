/*
 * Holds a parsed response made of a flag string and a list of ModelAccurateShare items; the setter
 * keeps the given list reference as is.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelAccurateShare;

import java.util.List;

public class ResultAccurateShare {

	private String flag;

	private List<ModelAccurateShare> list;

	public String getFlag() {
		return flag;
	}

	public List<ModelAccurateShare> getList() {
		return list;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setList(List<ModelAccurateShare> list) {
		this.list = list;
	}

}
