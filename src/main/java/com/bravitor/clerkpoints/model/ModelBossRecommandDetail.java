/*
 * Holds one record of nine string fields and lets Android flatten and rebuild it as a Parcelable.
 * writeToParcel writes the fields in a fixed order, the Parcel constructor reads them back in that
 * same order, and CREATOR is the hook the platform calls to rebuild single objects or allocate
 * arrays. The empty constructor plus the setters build an instance field by field instead.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelBossRecommandDetail implements Parcelable {
	private String pid;
	private String dyMsisdn;
	private String cellPhone;
	private String productName;
	private String productType;
	private String pmode;
	private String isSuccess;
	private String sellTime;
	private String dzMsisdn;

	public ModelBossRecommandDetail() {
		super();
	}

	/**
	 * Reads are positional, with no names or markers, so the sequence must match writeToParcel
	 * exactly; swapping two reads would silently put, say, the cellPhone value into dyMsisdn
	 * instead of failing.
	 */
	public ModelBossRecommandDetail(Parcel p) {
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
		// Zero because only strings are written, with no file descriptors.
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
		// Field order here is the stream format; a new field must be appended at the same position
		// in both this method and the Parcel constructor.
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
	 * Android looks this field up by the exact name CREATOR; createFromParcel delegates to the
	 * Parcel constructor and newArray only allocates an array of nulls of the given size.
	 */
	public static final Parcelable.Creator<ModelBossRecommandDetail> CREATOR = new Parcelable.Creator<ModelBossRecommandDetail>() {

		@Override
		public ModelBossRecommandDetail createFromParcel(Parcel source) {
			return new ModelBossRecommandDetail(source);
		}

		@Override
		public ModelBossRecommandDetail[] newArray(int size) {
			return new ModelBossRecommandDetail[size];
		}

	};

}
