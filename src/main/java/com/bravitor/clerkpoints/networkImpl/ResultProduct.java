/*
 * Holds a flag, a count and a list of ModelProducts as plain fields with no validation.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelProducts;

import java.util.List;

/**
 *   商品列表
 */
public class ResultProduct {
	/*
	 * flag：调用是否成功，1是成功，0是失败<br/>
	 * count:符合筛选条件的商品总件数<br/>
	 * list:按筛选条件排序之后的商品信息<br/>
	 */
	private String flag; // 是否成功（1 成功，0失败）
	/**
	 * This is a String, so the number must be parsed before use, and nothing ties it to
	 * list.size().
	 */
	private String count; // 商品个数
	private List<ModelProducts> list; //商品列表
	
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public List<ModelProducts> getList() {
		return list;
	}
	public void setList(List<ModelProducts> list) {
		this.list = list;
	}
	
}
