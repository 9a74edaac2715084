/*
 * Holds two strings for a banner picture, IMAGEURL and ACTURL, with one getter and setter each.
 */
package com.bravitor.clerkpoints.model;

public class ModelBannerPic {

	private String IMAGEURL;
	private String ACTURL;

	public String getACTURL() {
		return ACTURL;
	}

	public String getIMAGEURL() {
		return IMAGEURL;
	}

	public void setACTURL(String value) {
		ACTURL = value;
	}

	public void setIMAGEURL(String value) {
		IMAGEURL = value;
	}

}
