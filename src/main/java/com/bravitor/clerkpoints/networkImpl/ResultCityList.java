/*
 * Wraps the list of ModelNMPCity entries from the city request; it stays null until setList is
 * called.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelNMPCity;

import java.util.List;

/**
 * <title>城市请求返回</title> <description>返回请求后的结果</description>
 * 
 */
public class ResultCityList {

	private List<ModelNMPCity> list;

	public List<ModelNMPCity> getList() {
		return list;
	}

	public void setList(List<ModelNMPCity> list) {
		this.list = list;
	}
	
}
