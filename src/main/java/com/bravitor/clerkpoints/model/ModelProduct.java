/*
 * Describes one product in the filtered list for work order management and implements Parcelable
 * so a list item can be handed between Android components. writeToParcel writes the twelve String
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order. The IS_HOT, IS_SMS and IS_WWW constants each hold "1", the value that marks the
 * matching flag as set.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 个人中心:工单管理 查询筛选到的产品列表model类
 * 
 */

public class ModelProduct implements Parcelable{

	private String productId;
//	产品id

	private String productName;
//	产品名字
	private String productType;
//	产品类型
	private String imageUrl;
//	产品url

	private String isHot;
//	是否热卖
	private String rewardRuleName;
//	奖励规则名字
	private String rewardRuleContent;
//	奖励规则内容
	
	private String mssgCode;//短消息指令
	/**
	 * Compare with IS_SMS using equals; any other value, including null, does not match.
	 */
	private String isSms;//是否可短信
	private String isWww;//是否可网厅
	private String rewardUnit;//线上点位奖励单位
	private String chargeUnit;//产品收费单位
	/**
	 * 热卖标识
	 */
	public static final String IS_HOT = "1";
	/**
	 * 短信标识
	 */
	public static final String IS_SMS = "1";
	/**
	 * 网厅标识
	 */
	public static final String IS_WWW = "1";
	

	
	/**
	 * Leaves every field null until its setter is called. Parceling such an object still works,
	 * because Parcel.writeString accepts null and readString returns it.
	 */
	public ModelProduct(){
	
	}
	
	/**
	 * Reads the fields in exactly the order that writeToParcel writes them. Swapping two reads,
	 * such as isSms and isWww, would give each field the other's value, and adding a field to only
	 * one side shifts every later value.
	 */
	public ModelProduct(Parcel in){
		this.productId = in.readString();
		this.productName = in.readString();
		this.productType = in.readString();
		this.imageUrl = in.readString();
		this.isHot = in.readString();
		this.rewardRuleName = in.readString();
		this.rewardRuleContent = in.readString();
		this.mssgCode = in.readString();
		this.isSms = in.readString();
		this.isWww = in.readString();
		this.rewardUnit =in.readString();
		this.chargeUnit = in.readString();
		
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

	public void setRewardUnit(String rewardUnit) {
		this.rewardUnit = rewardUnit;
	}

	/**
	 * Returns 0 because the parcel holds only Strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 序列化操作
		dest.writeString(this.productId);
		dest.writeString(this.productName);
		dest.writeString(this.productType);
		dest.writeString(this.imageUrl);
		dest.writeString(this.isHot);
		dest.writeString(this.rewardRuleName);
		dest.writeString(this.rewardRuleContent);
		dest.writeString(this.mssgCode);
		dest.writeString(this.isSms);
		dest.writeString(this.isWww);
		dest.writeString(this.rewardUnit);
		dest.writeString(this.chargeUnit);
	}
	
	/**
	 * 反序列化操作类
	 */
    public static final Parcelable.Creator<ModelProduct> CREATOR = new Parcelable.Creator<ModelProduct>(){
		// Android uses this to rebuild a ModelProduct from a parcel; it delegates to the Parcel
		// constructor so the read order stays in one place.
		@Override
		public ModelProduct createFromParcel(Parcel source) {
			return new ModelProduct(source);
		}

		@Override
		public ModelProduct[] newArray(int size) {
			return new ModelProduct[size];
		}
	};

	
}
