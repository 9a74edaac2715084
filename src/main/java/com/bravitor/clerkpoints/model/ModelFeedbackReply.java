/*
 * Holds the text of a single reply, read and written through one getter/setter pair.
 */
package com.bravitor.clerkpoints.model;

public class ModelFeedbackReply {
	private String REPLY;

	public String getREPLY() {
		return REPLY;
	}

	public void setREPLY(String rEPLY) {
		REPLY = rEPLY;
	}
}
