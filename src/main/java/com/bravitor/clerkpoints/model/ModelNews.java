/*
 * Carries one news notice's id, title and content, and implements Parcelable so it can be passed
 * between Android components. writeToParcel writes the three Strings, and the Parcel constructor
 * reads them back, with CREATOR calling that constructor.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 新闻公共栏 实体
 *
 */
public class ModelNews implements Parcelable {

	/** 新闻ID */
	private String noticeId;

	/** 新闻标题 */
	private String noticeName;

	/** 新闻内容 */
	private String noticeContent;

	public ModelNews() {
	}

	/**
	 * Reads in the same order that writeToParcel writes: id, name, content. Swapping two reads
	 * would, for example, put the title into the id field.
	 */
	public ModelNews(Parcel in) {
		this.noticeId = in.readString();
		this.noticeName = in.readString();
		this.noticeContent = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getNoticeContent() {
		return noticeContent;
	}

	public String getNoticeId() {
		return noticeId;
	}

	public String getNoticeName() {
		return noticeName;
	}

	public void setNoticeContent(String noticeContent) {
		this.noticeContent = noticeContent;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	public void setNoticeName(String noticeName) {
		this.noticeName = noticeName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 序列化操作
		dest.writeString(this.noticeId);
		dest.writeString(this.noticeName);
		dest.writeString(this.noticeContent);
	}

	/**
	 * 反序列化操作类
	 */
	public static final Parcelable.Creator<ModelNews> CREATOR = new Parcelable.Creator<ModelNews>() {
		@Override
		public ModelNews createFromParcel(Parcel source) {
			return new ModelNews(source);
		}

		@Override
		public ModelNews[] newArray(int size) {
			return new ModelNews[size];
		}
	};
}
