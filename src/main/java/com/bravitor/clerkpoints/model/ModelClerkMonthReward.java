/*
 * Holds a month with its failCount, succCount and totalReward as strings behind plain getters and
 * setters; nothing keeps the counts numeric, so callers must parse them before adding or
 * comparing.
 */
package com.bravitor.clerkpoints.model;

public class ModelClerkMonthReward {

	private String failCount;
	private String month;
	private String succCount;
	private String totalReward;

	public String getFailCount() {
		return failCount;
	}

	public String getMonth() {
		return month;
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

	public void setSuccCount(String succCount) {
		this.succCount = succCount;
	}

	public void setTotalReward(String totalReward) {
		this.totalReward = totalReward;
	}

}
