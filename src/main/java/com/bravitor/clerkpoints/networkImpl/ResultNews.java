/*
 * Pairs a String count with a list of ModelNews items in noticeData. The count is set separately
 * from the list, so nothing makes it equal the list's size.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelNews;

import java.util.List;

public class ResultNews {
	/* 数量 */
	private String dataCount;
	
	private List<ModelNews> noticeData;

	public String getDataCount() {
		return dataCount;
	}

	public void setDataCount(String dataCount) {
		this.dataCount = dataCount;
	}

	public List<ModelNews> getNoticeData() {
		return noticeData;
	}

	public void setNoticeData(List<ModelNews> noticeData) {
		this.noticeData = noticeData;
	}

	
}
