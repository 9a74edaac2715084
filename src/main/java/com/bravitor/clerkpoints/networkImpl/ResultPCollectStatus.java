package com.bravitor.clerkpoints.networkImpl;

/**
 * Whether the clerk has collected a product: flag "1" when collected.
 */
public class ResultPCollectStatus {
	/**
	 * msg has no getter; callers can read only the flag.
	 */
	private String flag;
	private String msg;

	public String getFlag() {
		return flag;
	}
}
