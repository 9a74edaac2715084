package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelNewActive;

import java.util.List;

/**
 * <title>最新活动信息</title>
 * <description>返回请求后的结果</description>
 * 
 */
public class ResultGetNewActive {
	/**
	 * Holds the newest activities; null until setList is called.
	 */
	private List<ModelNewActive> list;

	public List<ModelNewActive> getList() {
		return list;
	}

	public void setList(List<ModelNewActive> list) {
		this.list = list;
	}
	
}
