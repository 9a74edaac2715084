/*
 * Holds one push notification: a title, a body and a custom payload string. It is Serializable, so
 * a whole message can travel as one value.
 */
package com.bravitor.clerkpoints.model;

import java.io.Serializable;

public class ModelPushMessage implements Serializable{

	private static final long serialVersionUID = 1L;
	private String title; //标题
	private String description; //内容
	/**
	 * Kept as one raw string; any key and value pairs are parsed by whoever reads it, not here.
	 */
	private String customContent; //自定义方式， key，value形式
	
	public String getCustomContent() {
		return customContent;
	}
	public String getDescription() {
		return description;
	}
	public String getTitle() {
		return title;
	}
	public void setCustomContent(String customContent) {
		this.customContent = customContent;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setTitle(String title) {
		this.title = title;
	}

	
	
}
