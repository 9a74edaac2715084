/*
 * Holds one month's recommended-order counts: the month, success and failure counts, and separate
 * sub success and sub failure counts. Each is a String with a getter and setter. The counts are
 * text and stay null until set, so callers parse them before adding or comparing.
 */
package com.bravitor.clerkpoints.model;

/**
 * 推荐订单统计[BOSS] 获取订单数量
 * 
 */
public class ModelBossMonthRecommand {

	private String month;
	private String subSuccCount;
	private String subFailCount;
	private String succCount; 
	private String failCount;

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

}
