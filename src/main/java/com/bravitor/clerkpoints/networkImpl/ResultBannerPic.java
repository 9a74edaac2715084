/*
 * Holds a banner picture response: a flag, a message string and the list of ModelBannerPic items,
 * with no checks or conversion in any accessor.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelBannerPic;

import java.util.List;

public class ResultBannerPic {

	private String flag;

	private String msg;

	private List<ModelBannerPic> list;

	public String getFlag() {
		return flag;
	}

	public List<ModelBannerPic> getList() {
		return list;
	}

	public String getMsg() {
		return msg;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setList(List<ModelBannerPic> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
