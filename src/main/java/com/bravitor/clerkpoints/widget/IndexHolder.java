package com.bravitor.clerkpoints.widget;

/**
 * 包含一个索引
 */
public class IndexHolder {
	/**
	 * Never assigned here, so getIndex returns 0.
	 */
	private int index;

	public int getIndex() {
		return index;
	}

}
