/*
 * Callback that is notified with the new position index.
 */
package com.bravitor.clerkpoints.widget;

/**
 * 当前位子的消息回调
 */
public interface IndexChangeListener {
	public void onIndexChanged(int index);
}
