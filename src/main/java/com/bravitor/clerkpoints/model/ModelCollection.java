/*
 * Describes one product entry through twelve string fields, from productId and name to imageUrl,
 * reward rule name and content, and several flags and units, and makes it Parcelable.
 * writeToParcel writes the fields in a fixed order that the Parcel constructor reads back
 * identically, and CREATOR lets the platform rebuild instances and arrays. IS_HOT gives the string
 * a hot flag is compared against.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelCollection implements Parcelable {
	private String productId;
	private String productName;
	private String productType;
	private String imageUrl;
	/**
	 * isHot, isSms and isWww are flags held as strings, so they are tested with equals against
	 * string values rather than as booleans.
	 */
	private String isHot;
	private String rewardRuleName;
	private String rewardRuleContent;
	private String mssgCode;
	private String isSms;
	private String isWww;
	private String rewardUnit;
	private String chargeUnit;
	/**
	 * isHot is a String, so test it as IS_HOT.equals(getIsHot()), which also gives false when
	 * isHot is null; == would compare references.
	 */
	public static final String IS_HOT = "1";

	public ModelCollection() {
		super();
	}

	/**
	 * Reads in the same order writeToParcel writes, productId first and chargeUnit last; because
	 * the stream is positional, changing one side alone would shift values, e.g. rewardRuleName
	 * would receive the rewardRuleContent string.
	 */
	public ModelCollection(Parcel p) {
		super();
		productId = p.readString();
		productName = p.readString();
		productType = p.readString();
		imageUrl = p.readString();
		isHot = p.readString();
		rewardRuleName = p.readString();
		rewardRuleContent = p.readString();
		mssgCode = p.readString();
		isSms = p.readString();
		isWww = p.readString();
		rewardUnit = p.readString();
		chargeUnit = p.readString();
	}

	@Override
	public int describeContents() {
		// Zero, since only strings are written.
		return 0;
	}

	public String getChargeUnit() {
		return chargeUnit;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getIsHot() {
		return isHot;
	}

	public String getIsSms() {
		return isSms;
	}

	public String getIsWww() {
		return isWww;
	}

	public String getMssgCode() {
		return mssgCode;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductType() {
		return productType;
	}

	public String getRewardRuleContent() {
		return rewardRuleContent;
	}

	public String getRewardRuleName() {
		return rewardRuleName;
	}

	public String getRewardUnit() {
		return rewardUnit;
	}

	public void setChargeUnit(String chargeUnit) {
		this.chargeUnit = chargeUnit;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public void setIsSms(String isSms) {
		this.isSms = isSms;
	}

	public void setIsWww(String isWww) {
		this.isWww = isWww;
	}

	public void setMssgCode(String mssgCode) {
		this.mssgCode = mssgCode;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setRewardRuleContent(String rewardRuleContent) {
		this.rewardRuleContent = rewardRuleContent;
	}

	public void setRewardRuleName(String rewardRuleName) {
		this.rewardRuleName = rewardRuleName;
	}

	public void setRewardUnit(String rewardUnit) {
		this.rewardUnit = rewardUnit;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parcel.writeString accepts null, so unset fields are read back as null; new fields must
		// be appended in the same spot here and in the constructor.
		dest.writeString(productId);
		dest.writeString(productName);
		dest.writeString(productType);
		dest.writeString(imageUrl);
		dest.writeString(isHot);
		dest.writeString(rewardRuleName);
		dest.writeString(rewardRuleContent);
		dest.writeString(mssgCode);
		dest.writeString(isSms);
		dest.writeString(isWww);
		dest.writeString(rewardUnit);
		dest.writeString(chargeUnit);
	}

	/**
	 * Android locates this by the name CREATOR; newArray returns an array of nulls of the
	 * requested size.
	 */
	public static final Parcelable.Creator<ModelCollection> CREATOR = new Parcelable.Creator<ModelCollection>() {

		@Override
		public ModelCollection createFromParcel(Parcel source) {
			return new ModelCollection(source);
		}

		@Override
		public ModelCollection[] newArray(int size) {
			return new ModelCollection[size];
		}

	};

}
