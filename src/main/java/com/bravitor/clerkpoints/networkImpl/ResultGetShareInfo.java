package com.bravitor.clerkpoints.networkImpl;

/**
 * The answer of a share being logged.
 */
public class ResultGetShareInfo {
	/**
	 * Neither field has a getter, so this class exposes nothing.
	 */
	private String flag;
	private String msg;
}
