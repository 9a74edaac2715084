/*
 * Holds one month's reward figures: the same month and success/failure count fields as
 * ModelBossMonthRecommand plus totalReward. Each is a plain String field with a getter and setter.
 */
package com.bravitor.clerkpoints.model;

/**
 * 
 * 月收益订单[BOSS]获取收益
 * 
 */
public class ModelBossMonthReward {
	private String month;
	private String subSuccCount;
	private String subFailCount;
	private String succCount;
	private String failCount;
	/**
	 * Stored as text like the counts and null until set, so any sum or comparison needs parsing by
	 * the caller.
	 */
	private String totalReward;

	public String getFailCount() {
		return failCount;
	}

	public String getMonth() {
		return month;
	}

	public String getSubFailCount() {
		return subFailCount;
	}

	public String getSubSuccCount() {
		return subSuccCount;
	}

	public String getSuccCount() {
		return succCount;
	}

	public String getTotalReward() {
		return totalReward;
	}

	public void setFailCount(String failCount) {
		this.failCount = failCount;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public void setSubFailCount(String subFailCount) {
		this.subFailCount = subFailCount;
	}

	public void setSubSuccCount(String subSuccCount) {
		this.subSuccCount = subSuccCount;
	}

	public void setSuccCount(String succCount) {
		this.succCount = succCount;
	}

	public void setTotalReward(String totalReward) {
		this.totalReward = totalReward;
	}
}
