/*
 * Holds a flag, a String count and a list of ModelProductsType entries. All three are set
 * independently, so the count need not match the list's size, and any field may be null.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelProductsType;

import java.util.List;

public class ResultProductsType {
	
	private String flag;
	private String count;
	private List<ModelProductsType> list;
	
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
	public List<ModelProductsType> getList() {
		return list;
	}
	public void setList(List<ModelProductsType> list) {
		this.list = list;
	}
	
	
}
