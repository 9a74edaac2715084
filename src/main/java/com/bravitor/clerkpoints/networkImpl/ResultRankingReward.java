/*
 * Wraps one list of ModelRankingReward entries in rewardData, kept by reference and null until
 * set.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelRankingReward;

import java.util.List;

public class ResultRankingReward {
	private List<ModelRankingReward> rewardData;

	public List<ModelRankingReward> getRewardData() {
		return rewardData;
	}

	public void setRewardData(List<ModelRankingReward> rewardData) {
		this.rewardData = rewardData;
	}
	
	
}
