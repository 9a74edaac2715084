/*
 * Carries one reward record of fifteen string fields, including dyReward, dzReward, totalReward,
 * rewardFlag, isSuccess and failReason, and makes it Parcelable. writeToParcel writes the fields
 * in one fixed order, the Parcel constructor reads them back in that order, and CREATOR is the
 * platform entry that rebuilds objects and arrays. Fields and order match ModelBossRewardDetail,
 * yet the classes are unrelated types.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelClerkRewardDetail implements Parcelable {
	private String pid;
	private String productName;
	private String cellPhone;
	private String productType;
	private String pmode;
	private String dyMsisdn;
	private String dzMsisdn;
	private String sellTime;
	private String dyReward;
	private String dzReward;
	/**
	 * All three reward amounts are strings; nothing here keeps totalReward equal to dyReward plus
	 * dzReward, so any check must parse them first.
	 */
	private String totalReward;
	private String rewardFlag;
	private String isSuccess;
	private String failReason;
	private String fileTime;

	public ModelClerkRewardDetail() {
		super();
	}

	/**
	 * Reads positionally from pid to fileTime, mirroring writeToParcel. A Parcel has no field
	 * names, so inserting one read without the matching write shifts every later value; for
	 * instance isSuccess would take the rewardFlag string.
	 */
	public ModelClerkRewardDetail(Parcel p) {
		super();
		pid = p.readString();
		productName = p.readString();
		cellPhone = p.readString();
		productType = p.readString();
		pmode = p.readString();
		dyMsisdn = p.readString();
		dzMsisdn = p.readString();
		sellTime = p.readString();
		dyReward = p.readString();
		dzReward = p.readString();
		totalReward = p.readString();
		rewardFlag = p.readString();

		isSuccess = p.readString();
		failReason = p.readString();
		fileTime = p.readString();
	}

	@Override
	public int describeContents() {
		// Zero: only strings, no file descriptors.
		return 0;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public String getDyMsisdn() {
		return dyMsisdn;
	}

	public String getDyReward() {
		return dyReward;
	}

	public String getDzMsisdn() {
		return dzMsisdn;
	}

	public String getDzReward() {
		return dzReward;
	}

	public String getFailReason() {
		return failReason;
	}

	public String getFileTime() {
		return fileTime;
	}

	public String getIsSuccess() {
		return isSuccess;
	}

	public String getPid() {
		return pid;
	}

	public String getPmode() {
		return pmode;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductType() {
		return productType;
	}

	public String getRewardFlag() {
		return rewardFlag;
	}

	public String getSellTime() {
		return sellTime;
	}

	public String getTotalReward() {
		return totalReward;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public void setDyMsisdn(String dyMsisdn) {
		this.dyMsisdn = dyMsisdn;
	}

	public void setDyReward(String dyReward) {
		this.dyReward = dyReward;
	}

	public void setDzMsisdn(String dzMsisdn) {
		this.dzMsisdn = dzMsisdn;
	}

	public void setDzReward(String dzReward) {
		this.dzReward = dzReward;
	}

	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}

	public void setFileTime(String fileTime) {
		this.fileTime = fileTime;
	}

	public void setIsSuccess(String isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPmode(String pmode) {
		this.pmode = pmode;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setRewardFlag(String rewardFlag) {
		this.rewardFlag = rewardFlag;
	}

	public void setSellTime(String sellTime) {
		this.sellTime = sellTime;
	}

	public void setTotalReward(String totalReward) {
		this.totalReward = totalReward;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This sequence is the stream format; a new field must be added at the same position in
		// the Parcel constructor, and null fields round-trip as null.
		dest.writeString(pid);
		dest.writeString(productName);
		dest.writeString(cellPhone);
		dest.writeString(productType);
		dest.writeString(pmode);
		dest.writeString(dyMsisdn);
		dest.writeString(dzMsisdn);
		dest.writeString(sellTime);
		dest.writeString(dyReward);
		dest.writeString(dzReward);
		dest.writeString(totalReward);
		dest.writeString(rewardFlag);
		dest.writeString(isSuccess);
		dest.writeString(failReason);
		dest.writeString(fileTime);
	}

	/**
	 * Required public static CREATOR; newArray only allocates a null-filled array, and
	 * createFromParcel defers to the Parcel constructor.
	 */
	public static final Parcelable.Creator<ModelClerkRewardDetail> CREATOR = new Parcelable.Creator<ModelClerkRewardDetail>() {

		@Override
		public ModelClerkRewardDetail createFromParcel(Parcel source) {
			return new ModelClerkRewardDetail(source);
		}

		@Override
		public ModelClerkRewardDetail[] newArray(int size) {
			return new ModelClerkRewardDetail[size];
		}

	};

}
