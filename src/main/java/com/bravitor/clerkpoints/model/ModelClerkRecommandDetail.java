/*
 * Holds one record of nine string fields and implements Parcelable so Android can move it between
 * components. writeToParcel and the Parcel constructor share the same fixed field order, and
 * CREATOR rebuilds objects and arrays from that stream. It has the same fields and order as
 * ModelBossRecommandDetail, but the two are separate types, so one cannot be cast to the other.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelClerkRecommandDetail implements Parcelable {
	private String pid;
	private String dyMsisdn;
	private String cellPhone;
	private String productName;
	private String productType;
	private String pmode;
	private String isSuccess;
	private String sellTime;
	private String dzMsisdn;

	public ModelClerkRecommandDetail() {
		super();
	}

	/**
	 * Fields come back in exactly the order writeToParcel wrote them; reordering either side
	 * without the other silently moves values between fields, e.g. productName would land in
	 * productType.
	 */
	public ModelClerkRecommandDetail(Parcel p) {
		super();
		pid = p.readString();
		dyMsisdn = p.readString();
		cellPhone = p.readString();
		productName = p.readString();
		productType = p.readString();
		pmode = p.readString();
		isSuccess = p.readString();
		sellTime = p.readString();
		dzMsisdn = p.readString();
	}

	@Override
	public int describeContents() {
		// Zero because nothing but strings is written.
		return 0;
	}

	public String getCellPhone() {
		return cellPhone;
	}

	public String getDyMsisdn() {
		return dyMsisdn;
	}

	public String getDzMsisdn() {
		return dzMsisdn;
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

	public String getSellTime() {
		return sellTime;
	}

	public void setCellPhone(String cellPhone) {
		this.cellPhone = cellPhone;
	}

	public void setDyMsisdn(String dyMsisdn) {
		this.dyMsisdn = dyMsisdn;
	}

	public void setDzMsisdn(String dzMsisdn) {
		this.dzMsisdn = dzMsisdn;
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

	public void setSellTime(String sellTime) {
		this.sellTime = sellTime;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel.writeString accepts null, so any unset field is written as null and read back as
		// null.
		dest.writeString(pid);
		dest.writeString(dyMsisdn);
		dest.writeString(cellPhone);
		dest.writeString(productName);
		dest.writeString(productType);
		dest.writeString(pmode);
		dest.writeString(isSuccess);
		dest.writeString(sellTime);
		dest.writeString(dzMsisdn);
	}

	/**
	 * The platform finds this by the name CREATOR; createFromParcel calls the Parcel constructor,
	 * and newArray returns an empty, null-filled array of the requested size.
	 */
	public static final Parcelable.Creator<ModelClerkRecommandDetail> CREATOR = new Parcelable.Creator<ModelClerkRecommandDetail>() {

		@Override
		public ModelClerkRecommandDetail createFromParcel(Parcel source) {
			return new ModelClerkRecommandDetail(source);
		}

		@Override
		public ModelClerkRecommandDetail[] newArray(int size) {
			return new ModelClerkRecommandDetail[size];
		}

	};

}
