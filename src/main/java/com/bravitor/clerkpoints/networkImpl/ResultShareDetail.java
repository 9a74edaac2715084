/*
 * Carries a share detail response: a flag and a message held as text, plus a list of share detail
 * items, all set and read through plain accessors with no checks.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelShareDetail;

import java.util.List;

public class ResultShareDetail {
	private String flag;
    private List<ModelShareDetail> list;
	private String msg;
	public String getFlag() {
		return flag;
	}
    public List<ModelShareDetail> getList() {
		return list;
	}
	public String getMsg() {
		return msg;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
    public void setList(List<ModelShareDetail> list) {
		this.list = list;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	
}
