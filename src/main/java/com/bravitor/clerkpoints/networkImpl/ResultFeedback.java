/*
 * Holds a feedback response: a flag, a count string and the list of ModelFeedback items, each
 * exposed through a plain getter and setter.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelFeedback;

import java.util.List;

public class ResultFeedback {

	private List<ModelFeedback> list;

	private String count;

	private String flag;

	public String getCount() {
		return count;
	}

	public String getFlag() {
		return flag;
	}

	public List<ModelFeedback> getList() {
		return list;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setList(List<ModelFeedback> list) {
		this.list = list;
	}

}
