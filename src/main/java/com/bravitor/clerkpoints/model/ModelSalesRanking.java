/*
 * Holds one product row for the sales ranking and hot top-10 lists, and implements Parcelable so
 * rows can be passed between components. The Parcel constructor reads fourteen strings in exactly
 * the order writeToParcel writes them, so a new field must be added at the same position in both.
 * Flags such as isHot, isSale, isSms and isWww stay as text, and IS_HOT gives the hot value to
 * compare against. rewardUnit and chargeUnit carry the unit text that depends on the kind of
 * reward.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

// 营销篇排行榜和热销top10查询model

public class ModelSalesRanking implements Parcelable {
	private String productId; // 产品号码ID
	private String productName; // 名称
	private String isSale; // 0=未营销,1=营销
	private String productType; // 本地:产品形式,补充:产品类型/子类
	private String imageUrl; // 图片URL
	private String saleCount;// 销售量
	private String rewardRuleName; // 本地:存费送 补充:积分形式，PROMPT返回结果而来
	private String rewardRuleContent; // 本地:存费送 补充:积分说明
	private String isWww; // 是否可以发分享链接；补充:0=原营销传过来的value
							// 1=新营销http返回value
	private String isSms; // 是否可以发短信；补充:0,1,同上 1140返回的id
	private String isHot; // 是否热销产品, 热销 == IS_HOT
	private String mssgCode; // 发布的短信代码

	private String rewardUnit; // 存费送:"元" 合约惠机:"月"

	private String chargeUnit; // 存费送:"" 合约惠机:"月"

	/**
	 * Parcelable factory: createFromParcel goes through the Parcel constructor and newArray makes
	 * typed arrays of the given size.
	 */
	public static final Parcelable.Creator<ModelSalesRanking> CREATOR = new Parcelable.Creator<ModelSalesRanking>() {
		public ModelSalesRanking createFromParcel(Parcel source) {
			return new ModelSalesRanking(source);
		}

		public ModelSalesRanking[] newArray(int size) {
			return new ModelSalesRanking[size];
		}
	};

	/**
	 * Compare with "1".equals(getIsHot()) or IS_HOT.equals(...), so a null isHot gives false
	 * rather than an exception.
	 */
	public static final String IS_HOT = "1";

	/**
	 * Empty constructor for building a row in code and filling it with setters.
	 */
	public ModelSalesRanking() {
	}

	/**
	 * Reads in the same order writeToParcel writes; a mismatch would shift values, for example
	 * putting isSale text into productName. Null strings come back as null.
	 */
	public ModelSalesRanking(Parcel in) {
		productId = in.readString();
		productName = in.readString();
		isSale = in.readString();
		productType = in.readString();
		imageUrl = in.readString();
		saleCount = in.readString();
		rewardRuleName = in.readString();
		rewardRuleContent = in.readString();
		isWww = in.readString();
		isSms = in.readString();
		isHot = in.readString();
		mssgCode = in.readString();
		rewardUnit = in.readString();
		chargeUnit = in.readString();
	}

	/**
	 * Returns 0 because only strings are carried and no file descriptors.
	 */
	@Override
	public int describeContents() {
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

	public String getIsSale() {
		return isSale;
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

	public String getSaleCount() {
		return saleCount;
	}

	/**
	 * Setters store their argument as given, with no check on the flag or unit values.
	 */
	public void setChargeUnit(String chargeUnit) {
		this.chargeUnit = chargeUnit;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public void setIsSale(String isSale) {
		this.isSale = isSale;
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

	public void setSaleCount(String saleCount) {
		this.saleCount = saleCount;
	}

	/**
	 * flags are ignored; each of the fourteen fields is written as a string in declaration order,
	 * nulls included.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(productId);
		dest.writeString(productName);
		dest.writeString(isSale);
		dest.writeString(productType);
		dest.writeString(imageUrl);
		dest.writeString(saleCount);
		dest.writeString(rewardRuleName);
		dest.writeString(rewardRuleContent);
		dest.writeString(isWww);
		dest.writeString(isSms);
		dest.writeString(isHot);
		dest.writeString(mssgCode);
		dest.writeString(rewardUnit);
		dest.writeString(chargeUnit);
	}

}
