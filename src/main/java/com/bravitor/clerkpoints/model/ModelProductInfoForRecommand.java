/*
 * Holds the fields of one recommended product, and its toString prints all eight of them for
 * logging. Nothing converts the flag strings isSms and isWww to booleans, so callers compare their
 * text themselves. Every field starts null and changes only through its setter.
 */
package com.bravitor.clerkpoints.model;

// 产品信息
public class ModelProductInfoForRecommand {
	

	
	//"PRODUCTID": "281599",
	private String productId;
	// "PRODUCTNAME": "价值88元手机防摔壳",
	private String productName;
	// "IMAGEURL"
	private String imageUrl;
	// "PRODUCTTYPE": "c-5",
	private String productType;
	// "REWARDRULECONTENT": "存费送",
	private String rewardRuleContent;
	// "ISSMS": "0",
	private String isSms;
	// "ISWWW": "1"
	private String isWww;
	
	
	// "MSSGCODE": "9588",
	private String mssgCode;

	/**
	 * The getters hand back the stored strings unchanged and give null for any field that was
	 * never set.
	 */
	public String getImageUrl() {
		return imageUrl;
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
	
	/**
	 * The setters store whatever they are given without validation, so empty strings and null both
	 * pass.
	 */
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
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
	@Override
	public String toString() {
		// Prints all eight fields in a fixed order that differs from the declaration order:
		// mssgCode comes before isSms and isWww. Unset fields show as null, for example
		// "isSms=null".
		return "ModelProductInfoFromMessage [productId=" + productId
				+ ", productName=" + productName + ", imageUrl=" + imageUrl
				+ ", productType=" + productType + ", rewardRuleContent="
				+ rewardRuleContent + ", mssgCode=" + mssgCode + ", isSms="
				+ isSms + ", isWww=" + isWww + "]";
	}
	
	
	
	

}
