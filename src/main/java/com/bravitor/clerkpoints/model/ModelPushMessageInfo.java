/*
 * Holds one pushed information item, with its title, short intro, full content and type, all as
 * strings.
 */
package com.bravitor.clerkpoints.model;

/*
 * 推送信息model
 */
public class ModelPushMessageInfo {


	private String P_CONTENT; // 推送信息的内容
	private String P_INTRO; // 推送信息的子简介
	private String P_TITLE; // 推送信息的标题
	/**
	 * Only stores the type text; no set of allowed values is checked here, so branching on it is
	 * up to callers.
	 */
	private String P_TYPE; // 推送信息的类型

	public String getP_CONTENT() {
		return P_CONTENT;
	}

	public String getP_INTRO() {
		return P_INTRO;
	}

	public String getP_TITLE() {
		return P_TITLE;
	}

	public String getP_TYPE() {
		return P_TYPE;
	}

	public void setP_CONTENT(String p_CONTENT) {
		P_CONTENT = p_CONTENT;
	}

	public void setP_INTRO(String p_INTRO) {
		P_INTRO = p_INTRO;
	}

	public void setP_TITLE(String p_TITLE) {
		P_TITLE = p_TITLE;
	}

	public void setP_TYPE(String p_TYPE) {
		P_TYPE = p_TYPE;
	}

}
