/*
 * Holds two groups of ModelMyCenterRecommandDetail records, one failed and one successful, each
 * with its own count kept as a String, plus a flag and a message. The counts are set separately
 * from the lists and are never checked against their sizes, so a count and its list can disagree.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelMyCenterRecommandDetail;

import java.util.List;

public class ResultMycenterRecommand {
	
	private String flag;
	
	private String msg;
	
	/**
	 * Both counts are Strings rather than ints, so an empty, null or non-numeric value reaches
	 * callers unchanged and must be parsed by them.
	 */
	private String failPromoteListCount;
	
	private String successPromoteListCount;
	
	private List<ModelMyCenterRecommandDetail> failPromoteList;
	
	private List<ModelMyCenterRecommandDetail> successPromoteList;

	
	
	public void setFailPromoteList(List<ModelMyCenterRecommandDetail> failPromoteList) {
		this.failPromoteList = failPromoteList;
	}

	public void setSuccessPromoteList(List<ModelMyCenterRecommandDetail> successPromoteList) {
		this.successPromoteList = successPromoteList;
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

	public String getFailPromoteListCount() {
		return failPromoteListCount;
	}

	public void setFailPromoteListCount(String failPromoteListCount) {
		this.failPromoteListCount = failPromoteListCount;
	}

	public String getSuccessPromoteListCount() {
		return successPromoteListCount;
	}

	public void setSuccessPromoteListCount(String successPromoteListCount) {
		this.successPromoteListCount = successPromoteListCount;
	}

	public List<ModelMyCenterRecommandDetail> getFailPromoteList() {
		return failPromoteList;
	}

	public List<ModelMyCenterRecommandDetail> getSuccessPromoteList() {
		return successPromoteList;
	}
	
	
}
