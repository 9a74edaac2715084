/*
 * Holds two plain strings for one guide item, an image and a URL, with no validation in either
 * setter.
 */
package com.bravitor.clerkpoints.model;

public class ModelGuide {
	private String IMAGE;
	private String URL;

	public String getIMAGE() {
		return IMAGE;
	}

	public String getURL() {
		return URL;
	}

	public void setIMAGE(String iMAGE) {
		IMAGE = iMAGE;
	}

	public void setURL(String uRL) {
		URL = uRL;
	}
}
