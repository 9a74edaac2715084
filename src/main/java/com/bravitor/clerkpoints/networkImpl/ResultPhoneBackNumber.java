/*
 * Wraps a single list of ModelPhoneBackNumber entries, kept by reference and null until setList
 * runs.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelPhoneBackNumber;

import java.util.List;

public class ResultPhoneBackNumber {
	
	private List<ModelPhoneBackNumber> list;

	public List<ModelPhoneBackNumber> getList() {
		return list;
	}

	public void setList(List<ModelPhoneBackNumber> list) {
		this.list = list;
	}
	
	
}
