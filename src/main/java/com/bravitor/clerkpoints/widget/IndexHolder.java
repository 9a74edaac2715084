package com.bravitor.clerkpoints.widget;

/**
 * 包含一个索引
 */
public class IndexHolder {
	/** Message FlowView sends its handler once a picture is shown: arg1 width, arg2 height. */
	public static final int SET_VIEW_BACKGROUND = 1;

	/**
	 * Never assigned here, so getIndex returns 0.
	 */
	private int index;

	public int getIndex() {
		return index;
	}

}
