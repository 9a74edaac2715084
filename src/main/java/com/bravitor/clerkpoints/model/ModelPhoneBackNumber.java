/*
 * Wraps a single phone number from the work order query, with one getter and one setter.
 */
package com.bravitor.clerkpoints.model;

/**
 * 个人中心： 工单管理 查询工单所用到的类
 * 
 */
public class ModelPhoneBackNumber {

	private String CELLPHONE;
	

	public String getCELLPHONE() {
		return CELLPHONE;
	}
	
	public void setCELLPHONE(String cELLPHONE) {
		CELLPHONE = cELLPHONE;
	}
	
}
