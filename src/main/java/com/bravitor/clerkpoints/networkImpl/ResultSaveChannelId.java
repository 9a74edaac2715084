package com.bravitor.clerkpoints.networkImpl;

/**
 * The answer of saving the push channel id.
 */
public class ResultSaveChannelId {
	/**
	 * Neither field has a getter, so this class exposes nothing.
	 */
	private String flag;
	private String msg;
}
