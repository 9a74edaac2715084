/*
 * Holds one feedback entry: an advice text and its list of ModelFeedbackReply replies, both null
 * until a setter assigns them.
 */
package com.bravitor.clerkpoints.model;

import java.util.List;

public class ModelFeedback {
	private String ADVICE;
	private List<ModelFeedbackReply> REPLIES;

	public String getADVICE() {
		return ADVICE;
	}

	public List<ModelFeedbackReply> getREPLIES() {
		return REPLIES;
	}

	public void setADVICE(String aDVICE) {
		ADVICE = aDVICE;
	}

	/**
	 * Stores the caller's list reference as is, so later changes to that list show through
	 * getREPLIES.
	 */
	public void setREPLIES(List<ModelFeedbackReply> rEPLIES) {
		REPLIES = rEPLIES;
	}
}
