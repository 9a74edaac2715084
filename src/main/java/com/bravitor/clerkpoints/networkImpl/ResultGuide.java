/*
 * Wraps the list of ModelGuide entries, which is null until setList is called.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelGuide;

import java.util.List;

public class ResultGuide {

	private List<ModelGuide> list;

	public List<ModelGuide> getList() {
		return list;
	}

	public void setList(List<ModelGuide> list) {
		this.list = list;
	}
	
}
