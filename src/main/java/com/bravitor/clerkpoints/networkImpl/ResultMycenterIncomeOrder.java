/*
 * Holds a flag, a message and a list of ModelMyCenterIncome entries with no checks or defaults.
 * The list is kept by reference, and every field is null until its setter runs.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelMyCenterIncome;

import java.util.List;

public class ResultMycenterIncomeOrder {
	
	private String flag;
	
	private String msg;
	
	private List<ModelMyCenterIncome> list;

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

	public List<ModelMyCenterIncome> getList() {
		return list;
	}

	public void setList(List<ModelMyCenterIncome> list) {
		this.list = list;
	}
	
	
}
