/*
 * Holds a flag, a message and a single list of ModelRewardSearch in successlist. Unlike
 * ResultMycenterReward, it has no count fields and no list for failed entries.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelRewardSearch;

import java.util.List;

public class ResultRewardSearch {
	private String flag;
	private String msg;
	
	private List<ModelRewardSearch> successlist;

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

	public List<ModelRewardSearch> getSuccesslist() {
		return successlist;
	}

	public void setSuccesslist(List<ModelRewardSearch> successlist) {
		this.successlist = successlist;
	}
	
	
}
