/*
 * Holds a boss business query result: a count kept as a string and a list of ModelBossBusiness
 * entries under the rewardList accessors; the count is not checked against the list size.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelBossBusiness;

import java.util.List;

/**
 * <title>老板—业务查询</title> <description>返回请求后的结果</description>
 * 
 */
public class ResultBossBusiness {

	private String dataCount;

	private List<ModelBossBusiness> rewardList;

	public String getDataCount() {
		return dataCount;
	}

	public List<ModelBossBusiness> getRewardList() {
		return rewardList;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public void setRewardList(List<ModelBossBusiness> rewardList) {
		this.rewardList = rewardList;
	}

}
