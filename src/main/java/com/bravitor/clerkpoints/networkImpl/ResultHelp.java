/*
 * Holds a help response: a flag, a count kept as a string and the list of ModelHelp entries, the
 * same shape as ResultFeedback with a different item type.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelHelp;

import java.util.List;

public class ResultHelp {

	private List<ModelHelp> list;

	private String count;

	private String flag;

	public String getCount() {
		return count;
	}

	public String getFlag() {
		return flag;
	}

	public List<ModelHelp> getList() {
		return list;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setList(List<ModelHelp> list) {
		this.list = list;
	}

}
