/*
 * Wraps a single keyword string, read and written through one getter/setter pair.
 */
package com.bravitor.clerkpoints.model;

public class ModelHotSearchKey {
	private String KEYWORD;

	public String getKEYWORD() {
		return KEYWORD;
	}

	public void setKEYWORD(String kEYWORD) {
		KEYWORD = kEYWORD;
	}
}
