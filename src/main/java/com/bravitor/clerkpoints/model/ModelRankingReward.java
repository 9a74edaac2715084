/*
 * Holds one row of a ranking: a staff number, a rank and a reward amount.
 */
package com.bravitor.clerkpoints.model;

public class ModelRankingReward {
	
	//"MSISDN"
	private String msisdn;	// 员工号码
	//"RANK": "3",
	private String rank;	// 排名
	//"REWARD": "0.00"
	private String reward;	// 奖励积分
	public String getMsisdn() {
		return msisdn;
	}
	public String getRank() {
		return rank;
	}
	public String getReward() {
		return reward;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public void setReward(String reward) {
		this.reward = reward;
	}
	
	
	
	

}
