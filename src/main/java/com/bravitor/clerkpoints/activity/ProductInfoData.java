/*
 * Holds the text fields of one product for ActivityProductInfo. bindDetail fills them from a
 * ModelPDetail, and getters expose them. Values are kept as the strings the model returns, so
 * flags such as isWeb, isStore, isShare and isSms are not parsed here. ProductDetailTask binds the
 * detail on success, and ProductInfoConfirmListener reads the product type and SMS code.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelPDetail;

class ProductInfoData {

	final ActivityProductInfo outer;
	private String productName;
	private String productType;
	private String imageUrl;

	private String reward; // 奖励
	private String productCharge; // 产品资费
	private String target; // 目标用户
	private String desc; // 产品描述
	/**
	 * Filled from the model's ISWWW value.
	 */
	private String isWeb;
	private String rewardRule; // 激励政策
	private String charge; // 资费规则
	private String howSell; // 销售方式
	private String saleSkill; // 销售技巧
	private String smsCode; // 短信代码
	private String isStore; // 是否配有存储包
	private String isShare; // 是否是共享产品
	private String isSms;// 是否是短信产品
	
	private String preUrl;    //预推荐地址
	
	//分享描述
	private String shareDesc;
	
	//分享规则
	private String shareRules;
	
	/**
	 * Filled from the model's SHAREJL value.
	 */
	private String shareCommission;
	
	//分享减半
	private String shareHalf;
	

	public String getIsWeb() {
		return isWeb;
	}

	/**
	 * A null detail leaves every field unchanged. Otherwise every field is overwritten with what
	 * the model returns, so binding a second detail replaces the first product entirely.
	 */
	public void bindDetail(ModelPDetail detail) {
		if (detail != null) {
			setProductName(detail.getPRODUCTNAME());
			setProductType(detail.getPRODUCTTYPE());
			setImageUrl(detail.getIMAGEURL());
			// The reward comes from the model's TREWARD value.
			setReward(detail.getTREWARD());
			setProductCharge(detail.getPRODUCTCHARGE());
			setRewardRule(detail.getREWARDRULE());
			setCharge(detail.getCHARGE());
			setTarget(detail.getTARGET());
			setHowSell(detail.getHOWSELL());
			setDesc(detail.getDESC());
			setSaleSkill(detail.getSALESKILL());
			setSmsCode(detail.getSMSCODE());
			setIsStore(detail.getISSTORE());
			setIsShare(detail.getISSHARE());
			setIsSms(detail.getISSMS());
			setPreUrl(detail.getPreUrl());
			setShareDesc(detail.getSHAREDESC());
			setShareRules(detail.getSHARERULES());
			// SHAREJL and SHAREHF feed the share commission and the share-half fields.
			setShareCommission(detail.getSHAREJL());
			setShareHalf(detail.getSHAREHF());
			setIsWeb(detail.getISWWW());
		}
	}
	
	public void setIsWeb(String isWeb) {
		this.isWeb = isWeb;
	}

	public String getShareHalf() {
		return shareHalf;
	}

	public void setShareHalf(String shareHalf) {
		this.shareHalf = shareHalf;
	}

	public String getShareCommission() {
		return shareCommission;
	}

	public void setShareCommission(String shareCommission) {
		this.shareCommission = shareCommission;
	}

	ProductInfoData(ActivityProductInfo a){
		this.outer = a;
	}
	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setCharge(String charge) {
		this.charge = charge;
	}

	public String getDesc() {
		return desc;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * This is the type from the bound detail. ProductInfoConfirmListener calls equals on it, so
	 * bindDetail must have run before the dialog is confirmed.
	 */
	public String getProductType() {
		return productType;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public String getIsStore() {
		return isStore;
	}

	public void setHowSell(String howSell) {
		this.howSell = howSell;
	}

	public String getRewardRule() {
		return rewardRule;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getReward() {
		return reward;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getProductCharge() {
		return productCharge;
	}

	public void setIsStore(String isStore) {
		this.isStore = isStore;
	}

	/**
	 * Passed as the "smsCode" extra when the confirm listener opens ActivityProductRecommend.
	 */
	public String getSmsCode() {
		return smsCode;
	}

	public void setRewardRule(String rewardRule) {
		this.rewardRule = rewardRule;
	}

	public String getIsShare() {
		return isShare;
	}

	public void setSaleSkill(String saleSkill) {
		this.saleSkill = saleSkill;
	}

	public String getIsSms() {
		return isSms;
	}

	public void setReward(String reward) {
		this.reward = reward;
	}

	/**
	 * Returns the value bound from the model's preUrl field.
	 */
	public String getPreUrl() {
		return preUrl;
	}

	public void setProductCharge(String productCharge) {
		this.productCharge = productCharge;
	}

	public String getShareDesc() {
		return shareDesc;
	}

	public void setSmsCode(String smsCode) {
		this.smsCode = smsCode;
	}

	public void setIsShare(String isShare) {
		this.isShare = isShare;
	}

	public void setIsSms(String isSms) {
		this.isSms = isSms;
	}

	public void setPreUrl(String preUrl) {
		this.preUrl = preUrl;
	}

	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}

	public void setShareRules(String shareRules) {
		this.shareRules = shareRules;
	}

}
