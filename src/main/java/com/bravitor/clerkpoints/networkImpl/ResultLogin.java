/*
 * Holds eleven string fields for the login outcome and lets Android pass them between components
 * as a Parcel. writeToParcel writes the fields in one fixed order. readFromParcel, reached through
 * CREATOR and the Parcel constructor, reads them back in that same order, so the two lists must
 * always change together. The empty constructor leaves every field null until a setter runs.
 */
package com.bravitor.clerkpoints.networkImpl;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultLogin implements Parcelable {
	private String flag; // 是否成功（1 成功，0失败）
	private String msg; // 提示语
	private String channelId;// 渠道ID
	private String staffPhone; // 导购手机号码
	private String wdStaff;// 是否有维导（0没有 1有）
	private String dyStaff;// 是否有督员（0没有 1有）
	private String dzStaff;// 是否有店长（0没有1有）
	private String send;// 是否需要发送验证码（0不需要1需要）
	private String url;// 申请说明的链接
	private String isCanCheck; //是否允许盘点积分0不限制1限制
	private String isCanFinalReg; // 已写入 Parcel

	/**
	 * These are Strings, so comparing them with flag needs equals rather than ==.
	 */
	public static final String SUCCESS = "1";
	public static final String FAILED = "0";
	
	/**
	 * Required by the Parcelable contract: the system calls createFromParcel to rebuild an
	 * instance, and newArray to make a typed array of null slots.
	 */
	public static final Parcelable.Creator<ResultLogin> CREATOR = new Parcelable.Creator<ResultLogin>() {
		@Override
		public ResultLogin createFromParcel(Parcel source) {
			return new ResultLogin(source);
		}

		@Override
		public ResultLogin[] newArray(int size) {
			return new ResultLogin[size];
		}
	};

	public ResultLogin() {
		
	}
	
	/**
	 * Delegates to readFromParcel, so a Parcel produced by writeToParcel yields the same eleven
	 * values.
	 */
	public ResultLogin(Parcel in) {
		readFromParcel(in);
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getStaffPhone() {
		return staffPhone;
	}

	public void setStaffPhone(String staffPhone) {
		this.staffPhone = staffPhone;
	}

	public String getWdStaff() {
		return wdStaff;
	}

	public void setWdStaff(String wdStaff) {
		this.wdStaff = wdStaff;
	}

	public String getDyStaff() {
		return dyStaff;
	}

	public void setDyStaff(String dyStaff) {
		this.dyStaff = dyStaff;
	}

	public String getDzStaff() {
		return dzStaff;
	}

	public void setDzStaff(String dzStaff) {
		this.dzStaff = dzStaff;
	}
	
	public String getSend() {
		return send;
	}

	public void setSend(String send) {
		this.send = send;
	}

	public String getUrl() {
		return url;
	}

	public String getIsCanCheck() {
		return isCanCheck;
	}

	public void setIsCanCheck(String isCanCheck) {
		this.isCanCheck = isCanCheck;
	}

	public String getIsCanFinalReg() {
		return isCanFinalReg;
	}

	public void setIsCanFinalReg(String isCanFinalReg) {
		this.isCanFinalReg = isCanFinalReg;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The flags argument is ignored. Each string is written in the order readFromParcel expects,
	 * and null values are written too.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(flag);
		dest.writeString(msg);
		dest.writeString(channelId);
		dest.writeString(staffPhone);
		dest.writeString(wdStaff);
		dest.writeString(dyStaff);
		dest.writeString(dzStaff);
		dest.writeString(send);
		dest.writeString(url);
		dest.writeString(isCanCheck);
		dest.writeString(isCanFinalReg);
	}
	
	/**
	 * Reads from the Parcel's current position, so it must start exactly where writeToParcel's
	 * output begins. Adding a field to only one of the two methods shifts every later value into
	 * the wrong field.
	 */
	public void readFromParcel(Parcel in){
		flag = in.readString();
		msg = in.readString();
		channelId = in.readString();
		staffPhone = in.readString();
		wdStaff = in.readString();
		dyStaff = in.readString();
		dzStaff = in.readString();
		send = in.readString();
		url = in.readString();
		isCanCheck = in.readString();
		isCanFinalReg = in.readString();
	}
	
}
