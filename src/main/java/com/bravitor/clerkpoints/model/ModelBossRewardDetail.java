/*
 * Carries one reward record of fifteen string fields, including two per-party rewards, their
 * total, a flag, a success marker and a failure reason, and makes it Parcelable so Android can
 * flatten and rebuild it. writeToParcel and the Parcel constructor share one fixed field order,
 * and CREATOR lets the platform rebuild instances and arrays from that stream. Instances can also
 * be filled through the setters after the empty constructor.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelBossRewardDetail implements Parcelable {
	private String pid;
	private String productName;
	private String cellPhone;
	private String productType;
	private String pmode;
	private String dyMsisdn;
	private String dzMsisdn;
	private String sellTime;
	/**
	 * Rewards and their total are kept as text, so nothing here checks that totalReward matches
	 * dyReward plus dzReward; any sum must parse them first.
	 */
	private String dyReward;
	private String dzReward;
	private String totalReward;
	private String rewardFlag;
	private String isSuccess;
	private String failReason;
	private String fileTime;

	public ModelBossRewardDetail() {
		super();
	}

	/**
	 * Reads in the same order writeToParcel writes, from pid first to fileTime last. The stream
	 * carries no field names, so a new field must be appended at the same spot in both methods;
	 * otherwise every later field shifts, e.g. failReason would receive the fileTime string.
	 */
	public ModelBossRewardDetail(Parcel p) {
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
		// Zero: the stream holds only strings, no file descriptors.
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
		// This order is the format the Parcel constructor reads back; Parcel.writeString accepts
		// null, so unset fields come back as null.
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
	 * Must be public, static and named CREATOR for the platform to find it; newArray returns an
	 * array of nulls for the caller to fill.
	 */
	public static final Parcelable.Creator<ModelBossRewardDetail> CREATOR = new Parcelable.Creator<ModelBossRewardDetail>() {

		@Override
		public ModelBossRewardDetail createFromParcel(Parcel source) {
			return new ModelBossRewardDetail(source);
		}

		@Override
		public ModelBossRewardDetail[] newArray(int size) {
			return new ModelBossRewardDetail[size];
		}

	};

}
