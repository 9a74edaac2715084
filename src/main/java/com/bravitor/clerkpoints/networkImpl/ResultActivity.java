/*
 * Holds the result of an activity query: the list of ModelActivity items, a city name and the item
 * count. The count is kept as a string, so it must be parsed before any arithmetic, and nothing
 * here ties it to the list's actual size.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelActivity;

import java.util.List;

/**
 * <title>获取活动信息</title> <description>返回请求后的结果</description>
 * 
 */
public class ResultActivity {

	private List<ModelActivity> activityData;
	private String cityName;
	private String dataCount;

	public List<ModelActivity> getActivityData() {
		return activityData;
	}

	public String getCityName() {
		return cityName;
	}

	public String getDataCount() {
		return dataCount;
	}

	public void setActivityData(List<ModelActivity> activityData) {
		this.activityData = activityData;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

}
