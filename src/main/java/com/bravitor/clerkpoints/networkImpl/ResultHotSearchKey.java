/*
 * Holds the hot search key response: a flag, a message string and the list of ModelHotSearchKey
 * entries, each set and read as given with no conversion.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelHotSearchKey;

import java.util.List;

public class ResultHotSearchKey {

	private List<ModelHotSearchKey> list;

	private String flag;

	private String msg;

	public String getFlag() {
		return flag;
	}

	public List<ModelHotSearchKey> getList() {
		return list;
	}

	public String getMsg() {
		return msg;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setList(List<ModelHotSearchKey> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
