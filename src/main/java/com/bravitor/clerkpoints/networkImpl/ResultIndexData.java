/*
 * Holds what IndexDataBuilder parses: the response flag and the model list of ModelIndexData
 * items, which the builder sets even when the list is empty.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelIndexData;

import java.util.List;

public class ResultIndexData {

	private String flag;

	private List<ModelIndexData> model;

	public String getFlag() {
		return flag;
	}

	public List<ModelIndexData> getModel() {
		return model;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setModel(List<ModelIndexData> model) {
		this.model = model;
	}

}
