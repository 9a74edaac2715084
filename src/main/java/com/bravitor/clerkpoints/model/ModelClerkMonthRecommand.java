/*
 * Holds four strings pairing currMonth with currShareReward and lastMonth with lastReward; all
 * values are text, so any arithmetic or comparison needs parsing first.
 */
package com.bravitor.clerkpoints.model;

public class ModelClerkMonthRecommand {

	private String currMonth;
	private String currShareReward;
	private String lastMonth;
	private String lastReward;

	public String getCurrMonth() {
		return currMonth;
	}

	public String getCurrShareReward() {
		return currShareReward;
	}

	public String getLastMonth() {
		return lastMonth;
	}

	public String getLastReward() {
		return lastReward;
	}

	public void setCurrMonth(String currMonth) {
		this.currMonth = currMonth;
	}

	public void setCurrShareReward(String currShareReward) {
		this.currShareReward = currShareReward;
	}

	public void setLastMonth(String lastMonth) {
		this.lastMonth = lastMonth;
	}

	public void setLastReward(String lastReward) {
		this.lastReward = lastReward;
	}

}
