/*
 * Sorts ModelMyCenterSharedDetail records into three lists (successful, current month and failed),
 * each with a matching String count, alongside a flag and a message. Each count is set on its own
 * and never checked against its list, and every field is null until a setter assigns it.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelMyCenterSharedDetail;

import java.util.List;

public class ResultMycenterShared {

	private String flag;
	private String msg;
	
	/**
	 * Each count pairs with the list named like it: successCount with successlist, currMonthCount
	 * with currMonthlist, and failCount with faillist. They are Strings, so callers must parse
	 * them before doing arithmetic.
	 */
	private String successCount;
	private String currMonthCount;
	private String failCount;
	private List<ModelMyCenterSharedDetail> successlist;//分享成功数据
	private List<ModelMyCenterSharedDetail> currMonthlist;//当月分享的
	private List<ModelMyCenterSharedDetail> faillist;
	
	
	public void setCurrMonthlist(List<ModelMyCenterSharedDetail> currMonthlist) {
		this.currMonthlist = currMonthlist;
	}

	public void setFaillist(List<ModelMyCenterSharedDetail> faillist) {
		this.faillist = faillist;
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

	public String getSuccessCount() {
		return successCount;
	}

	public void setSuccessCount(String successCount) {
		this.successCount = successCount;
	}

	public String getCurrMonthCount() {
		return currMonthCount;
	}

	public void setCurrMonthCount(String currMonthCount) {
		this.currMonthCount = currMonthCount;
	}

	public String getFailCount() {
		return failCount;
	}

	public void setFailCount(String failCount) {
		this.failCount = failCount;
	}

	public List<ModelMyCenterSharedDetail> getSuccesslist() {
		return successlist;
	}

	public void setSuccesslist(List<ModelMyCenterSharedDetail> successlist) {
		this.successlist = successlist;
	}

	public List<ModelMyCenterSharedDetail> getCurrMonthlist() {
		return currMonthlist;
	}

	public List<ModelMyCenterSharedDetail> getFaillist() {
		return faillist;
	}
	
	
	
}
