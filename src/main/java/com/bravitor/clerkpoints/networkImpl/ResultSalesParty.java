/*
 * Holds a flag, a String count, a message and a list of ModelSalesParty entries, all assigned
 * independently. The count is not derived from the list and may differ from its size, and any
 * field never set is null.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelSalesParty;

import java.util.List;

public class ResultSalesParty {

	private String flag; // 请求结果
	private String count; // 数量
	private String msg; // 提示语
	private List<ModelSalesParty> list;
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

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<ModelSalesParty> getList() {
		return list;
	}

	public void setList(List<ModelSalesParty> list) {
		this.list = list;
	}
	
	
}
