/*
 * Holds a flag, a String count and a list of ModelSalesBible entries. The count is never compared
 * with the list's size, and each field is null until set.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelSalesBible;

import java.util.List;

public class ResultMycenterSalesBible {
	
	private String flag;
	
	private String count;
	
	private List<ModelSalesBible> list;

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

	public List<ModelSalesBible> getList() {
		return list;
	}

	public void setList(List<ModelSalesBible> list) {
		this.list = list;
	}
	
	
}
