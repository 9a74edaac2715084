/*
 * Holds a flag, a message and two lists of ModelMyCenterRewardDetail, one for failed and one for
 * successful entries, each paired with a count field. The counts and lists are set independently
 * and nothing checks one against the other, so a list's size and its count can disagree.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelMyCenterRewardDetail;

import java.util.List;

public class ResultMycenterReward {

	private String flag;
	
	private String msg;
	
	/**
	 * Both counts are Strings, so a caller doing arithmetic must parse them and handle null when a
	 * value was never set.
	 */
	private String failRewardListCount;
	
	private String successRewardListCount;
	private List<ModelMyCenterRewardDetail> failRewardList;
		
	private List<ModelMyCenterRewardDetail> successRewardList;

		
		
	public void setFailRewardList(List<ModelMyCenterRewardDetail> failRewardList) {
		this.failRewardList = failRewardList;
	}

	public void setSuccessRewardList(List<ModelMyCenterRewardDetail> successRewardList) {
		this.successRewardList = successRewardList;
	}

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

	public String getFailRewardListCount() {
		return failRewardListCount;
	}

	public void setFailRewardListCount(String failRewardListCount) {
		this.failRewardListCount = failRewardListCount;
	}

	public String getSuccessRewardListCount() {
		return successRewardListCount;
	}

	public void setSuccessRewardListCount(String successRewardListCount) {
		this.successRewardListCount = successRewardListCount;
	}

	public List<ModelMyCenterRewardDetail> getFailRewardList() {
		return failRewardList;
	}

	public List<ModelMyCenterRewardDetail> getSuccessRewardList() {
		return successRewardList;
	}
	
	
}
