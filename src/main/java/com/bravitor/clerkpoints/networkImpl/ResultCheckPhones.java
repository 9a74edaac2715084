/*
 * Wraps the list of ModelCheckPhone items returned by the verification code request; the list is
 * null until setList is called.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelCheckPhone;

import java.util.List;

/**
 * <title>验证码请求返回</title> <description>返回请求后的结果</description>
 * 
 */
public class ResultCheckPhones {

	private List<ModelCheckPhone> list;

	public List<ModelCheckPhone> getList() {
		return list;
	}

	public void setList(List<ModelCheckPhone> list) {
		this.list = list;
	}
	
}
