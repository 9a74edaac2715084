package com.bravitor.clerkpoints.networkImpl;

/**
 * The answer of an online sale.
 */
public class ResultOnLineSell {
	/**
	 * Only msg is exposed; flag has no getter.
	 */
	private String flag;
	private String msg;

	public String getMsg() {
		return msg;
	}
}
