/*
 * Pairs a city id with its display name for work order management, with one getter and one setter
 * per field and no checks.
 */
package com.bravitor.clerkpoints.model;

/**
 * 个人中心： 工单管理 获取NMP城市
 * 
 */
public class ModelNMPCity {

	private String CITY_ID;

	private String CITY_NAME;

	public String getCITY_ID() {
		return CITY_ID;
	}

	public String getCITY_NAME() {
		return CITY_NAME;
	}

	public void setCITY_ID(String cITY_ID) {
		CITY_ID = cITY_ID;
	}

	public void setCITY_NAME(String cITY_NAME) {
		CITY_NAME = cITY_NAME;
	}

	
}
