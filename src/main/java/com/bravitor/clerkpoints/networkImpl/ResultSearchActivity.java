/*
 * Pairs a list of ModelActivity entries with a String dataCount. The count is set separately from
 * the list, and nothing checks it against the list's size.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelActivity;

import java.util.List;

public class ResultSearchActivity {

	private List<ModelActivity> activityData;
	
	private String dataCount;

	public List<ModelActivity> getActivityData() {
		return activityData;
	}

	public void setActivityData(List<ModelActivity> activityData) {
		this.activityData = activityData;
	}

	public String getDataCount() {
		return dataCount;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}
	
	
	
}
