/*
 * Holds a city id and name; the getters read them as getCityCode and getCityName, while the
 * setters use the field names.
 */
package com.bravitor.clerkpoints.networkImpl;

public class ResultCityCode {

	private int CITY_ID;
	
	private String CITY_NAME;

	
	public int getCityCode() {
		return CITY_ID;
	}

	public String getCityName() {
		return CITY_NAME;
	}

	public void setCITY_ID(int cITY_ID) {
		CITY_ID = cITY_ID;
	}

	public void setCITY_NAME(String cITY_NAME) {
		CITY_NAME = cITY_NAME;
	}
	
}
