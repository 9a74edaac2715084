/*
 * Plain record for one sold item: number, product name, sale date, reward, archive date and pId.
 * All of them are strings with getters and setters and no parsing. Because the dates and the
 * reward are text, any formatting, sorting or arithmetic is left to callers.
 */
package com.bravitor.clerkpoints.model;

public class ModelBossBusiness {

	private String remsisdn; // 号码
	private String productName; // 产品名称
	private String sellTime; // 销售日期
	private String reward; // 奖励
	private String fileTime; // 归档日期
	/**
	 * Its accessors are named getpId and setpId, following the lower-case first letter of the
	 * field.
	 */
	private String pId;

	public String getFileTime() {
		return fileTime;
	}

	public String getProductName() {
		return productName;
	}

	public String getRemsisdn() {
		return remsisdn;
	}

	public String getReward() {
		return reward;
	}

	public String getSellTime() {
		return sellTime;
	}

	public String getpId() {
		return pId;
	}

	public void setFileTime(String fileTime) {
		this.fileTime = fileTime;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRemsisdn(String remsisdn) {
		this.remsisdn = remsisdn;
	}

	public void setReward(String reward) {
		this.reward = reward;
	}

	public void setSellTime(String sellTime) {
		this.sellTime = sellTime;
	}

	public void setpId(String pId) {
		this.pId = pId;
	}
}
