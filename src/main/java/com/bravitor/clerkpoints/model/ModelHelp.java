/*
 * Holds one help item as a title, its content and a ROWNUM_ value, all strings stored and returned
 * exactly as given. Nothing here orders items by ROWNUM_ or checks that the title or content is
 * present, so empty or null values reach callers unchanged.
 */
package com.bravitor.clerkpoints.model;

public class ModelHelp {
	private String ROWNUM_;
	private String TSH_CONTENT;
	private String TSH_TITLE;

	public String getROWNUM_() {
		return ROWNUM_;
	}

	public String getTSH_CONTENT() {
		return TSH_CONTENT;
	}

	public String getTSH_TITLE() {
		return TSH_TITLE;
	}

	public void setROWNUM_(String rOWNUM_) {
		ROWNUM_ = rOWNUM_;
	}

	public void setTSH_CONTENT(String tSH_CONTENT) {
		TSH_CONTENT = tSH_CONTENT;
	}

	public void setTSH_TITLE(String tSH_TITLE) {
		TSH_TITLE = tSH_TITLE;
	}
}
