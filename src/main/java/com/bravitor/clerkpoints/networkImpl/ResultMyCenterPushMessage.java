/*
 * Wraps a single list of PushMessage items. The list is null until setDataList is called, and the
 * setter keeps the caller's list rather than a copy.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.PushMessage;

import java.util.List;

public class ResultMyCenterPushMessage {

	//消息列表
	private List<PushMessage> dataList;

	public List<PushMessage> getDataList() {
		return dataList;
	}

	public void setDataList(List<PushMessage> dataList) {
		this.dataList = dataList;
	}
	
	
}
