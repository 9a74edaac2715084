/*
 * Pairs a String dataCount with a list of ModelSaleBible items in msgData. The two are set
 * separately and never checked against each other.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelSaleBible;

import java.util.List;

public class ResultRankingBible {
	
	private String dataCount;
	
	private List<ModelSaleBible> msgData;

	public String getDataCount() {
		return dataCount;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public List<ModelSaleBible> getMsgData() {
		return msgData;
	}

	public void setMsgData(List<ModelSaleBible> msgData) {
		this.msgData = msgData;
	}
	
	
}
