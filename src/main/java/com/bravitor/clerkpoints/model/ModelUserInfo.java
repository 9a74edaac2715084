/*
 * Carries a user's type, channel code and nickname, and lets them pass between Android components
 * as a Parcelable. CREATOR goes through the Parcel constructor, which calls readFromParcel.
 * readFromParcel reads the three strings in the order writeToParcel writes them. The no-argument
 * constructor leaves every field null.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Value Object 用户信息实体类
 */
public class ModelUserInfo implements Parcelable {
	

	/**
	 * Android looks this field up by name to unparcel; ModelUserInfoCreator hands the Parcel to
	 * the Parcel constructor.
	 */
	public static final Parcelable.Creator<ModelUserInfo> CREATOR = new ModelUserInfoCreator();

	private String userType;
	private String channelCode;
	private String nickName;

	public ModelUserInfo() {
	}

	public ModelUserInfo(final Parcel in) {
		readFromParcel(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public String getNickName() {
		return nickName;
	}

	public String getUserType() {
		return userType;
	}

	/**
	 * Overwrites all three fields, reading from the Parcel's current position, so it also works on
	 * a reused instance. The Parcel must hold exactly these three strings at that point, or every
	 * later read is shifted.
	 */
	public void readFromParcel(final Parcel in) {
		channelCode = in.readString();
		userType = in.readString();
		nickName = in.readString();
	}

	public void setChannelCode(final String channelCode) {
		this.channelCode = channelCode;
	}

	public void setNickName(final String nickName) {
		this.nickName = nickName;
	}

	public void setUserType(final String userType) {
		this.userType = userType;
	}

	/**
	 * Writes channelCode, userType, nickName, the order readFromParcel reads them in.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(channelCode);
		dest.writeString(userType);
		dest.writeString(nickName);
	}
	
}
