/*
 * Holds a flag, a message and a list of ModelMyCenterSales entries as plain mutable fields. The
 * list is kept by reference, and every field is null until its setter runs.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelMyCenterSales;

import java.util.List;

public class ResultMycenterSalesOrder {
	
	private String flag;
	
	private String msg;
	
	private List<ModelMyCenterSales> list;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<ModelMyCenterSales> getList() {
		return list;
	}

	public void setList(List<ModelMyCenterSales> list) {
		this.list = list;
	}
	
	
}
