package com.bravitor.clerkpoints.model;

/**
 * 新闻公共栏 实体
 *
 */
public class ModelNewsInfo{

	/** 新闻ID */
	private String noticeId;
	
	/** 新闻标题 */
	private String noticeName;

	/** 创建时间 */
	private String noticeTime;

	/** 点击量 */
	private String noticeHit;
	
	/**  新闻内容 */
	private String noticeContent;
	

	/**
	 * @return the noticeContent
	 */
	public String getNoticeContent() {
		// This class is not Parcelable, unlike the other news model. It cannot be put into an
		// Intent as a Parcelable without changes.
		return noticeContent;
	}

	/**
	 * @return the noticeId
	 */
	public String getNoticeId() {
		return noticeId;
	}

	/**
	 * @return the noticeName
	 */
	public String getNoticeName() {
		return noticeName;
	}

	/**
	 * @return the noticeTime
	 */
	public String getNoticeTime() {
		// The creation time is kept as the text received, not as a date type.
		return noticeTime;
	}

	/**
	 * @return the noticeHit
	 */
	public String getNoticeHit() {
		// The hit count is a String. Parse it before comparing or adding, and expect that it may
		// be null.
		return noticeHit;
	}

	/**
	 * @param noticeContent
	 *            the noticeContent to set
	 */
	public void setNoticeContent(String noticeContent) {
		this.noticeContent = noticeContent;
	}

	/**
	 * @param noticeId
	 *            the noticeId to set
	 */
	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	/**
	 * @param noticeName
	 *            the noticeName to set
	 */
	public void setNoticeName(String noticeName) {
		this.noticeName = noticeName;
	}

	/**
	 * @param noticeTime
	 *            the noticeTime to set
	 */
	public void setNoticeTime(String noticeTime) {
		this.noticeTime = noticeTime;
	}

	/**
	 * @param noticeHit
	 *            the noticeHit to set
	 */
	public void setNoticeHit(String noticeHit) {
		this.noticeHit = noticeHit;
	}
}
