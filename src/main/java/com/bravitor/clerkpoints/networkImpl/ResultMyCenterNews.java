/*
 * Holds a flag, a count and a list of ModelMyCenterNews entries as plain fields. count is a
 * String, so callers must parse it, and any field never set stays null.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelMyCenterNews;

import java.util.List;

public class ResultMyCenterNews {
	
	private String flag;
	
	private String count;
	
	private List<ModelMyCenterNews> list;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List<ModelMyCenterNews> getList() {
		return list;
	}

	public void setList(List<ModelMyCenterNews> list) {
		this.list = list;
	}
	
	
	
	
}
