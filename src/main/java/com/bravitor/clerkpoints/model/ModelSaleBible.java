/*
 * Holds one marketing Q&A message and implements Parcelable so it can be passed in an Intent or
 * Bundle. writeToParcel writes seven strings, and the Parcel constructor reads them back in the
 * same order: msgId, imageUrl, name, mes, allMes, msgFlag, url. Any field added or reordered has
 * to change in both places, or values land in the wrong fields.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

// 营销问答model

public class ModelSaleBible implements Parcelable {

	private String msgId; // 消息ID
	private String imageUrl; // 图片URL
	private String name; // 名称
	private String mes;// 消息内容
	private String allMes; // 全部消息内容
	private String msgFlag; // 消息标志，11=新的，2=默认，3=过期
	private String url;

	/**
	 * Required by Parcelable: rebuilds one instance through the Parcel constructor and makes typed
	 * arrays for newArray.
	 */
	public static final Parcelable.Creator<ModelSaleBible> CREATOR = new Parcelable.Creator<ModelSaleBible>() {
		@Override
		public ModelSaleBible createFromParcel(Parcel source) {
			return new ModelSaleBible(source);
		}

		@Override
		public ModelSaleBible[] newArray(int size) {
			return new ModelSaleBible[size];
		}
	};

	/**
	 * Empty constructor for building an instance in code and filling it with setters.
	 */
	public ModelSaleBible() {
	}

	/**
	 * Reads in exactly the order writeToParcel writes. Parcel strings may be null, so unset fields
	 * come back null.
	 */
	public ModelSaleBible(Parcel in) {
		msgId = in.readString();
		imageUrl = in.readString();
		name = in.readString();
		mes = in.readString();
		allMes = in.readString();
		msgFlag = in.readString();
		url = in.readString();
	}

	/**
	 * Returns 0 because the object holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAllMes() {
		return allMes;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getMes() {
		return mes;
	}

	public String getMsgFlag() {
		return msgFlag;
	}

	public String getMsgId() {
		return msgId;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public void setAllMes(String allMes) {
		this.allMes = allMes;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public void setMsgFlag(String msgFlag) {
		this.msgFlag = msgFlag;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * flags are ignored; each string is written in turn, null included.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(msgId);
		dest.writeString(imageUrl);
		dest.writeString(name);
		dest.writeString(mes);
		dest.writeString(allMes);
		dest.writeString(msgFlag);
		dest.writeString(url);
	}

}
