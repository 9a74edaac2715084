/*
 * Holds the details of one product, with fields for how to sell it, its target buyers and its
 * image, all as plain strings. Unlike several of its neighbours it does not implement Serializable
 * or Parcelable, so it cannot go into an Intent extra as it stands. Its values are only stored and
 * returned, never checked or changed.
 */
package com.bravitor.clerkpoints.model;

// 产品信息
public class ModelProductInfo {

    private String productId;
    private String productName;
    /**
     * No label or sample explains this one; like the rest it is opaque text passed through
     * unchanged.
     */
    private String chargeLocal;
    private String sellType;// 销售方式
    private String salesSkill; // 销售技巧
    private String productType;// 产品类型
    private String imageUrl; // 产品图片路径
    private String desc;// 产品描述
    private String target;// 目标客户
    private String howSell;// 推销方法

    /**
     * The explicit empty constructor leaves every field null, so an instance can be built first
     * and filled through its setters afterwards.
     */
    public ModelProductInfo() {
    }

    public String getChargeLocal() {
        return chargeLocal;
    }

    public String getDesc() {
        return desc;
    }

    public String getHowSell() {
        return howSell;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public String getSalesSkill() {
        return salesSkill;
    }

    public String getSellType() {
        return sellType;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Each setter simply stores its argument, null included, with no check.
     */
    public void setChargeLocal(String chargeLocal) {
        this.chargeLocal = chargeLocal;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHowSell(String howSell) {
        this.howSell = howSell;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public void setSalesSkill(String salesSkill) {
        this.salesSkill = salesSkill;
    }

    public void setSellType(String sellType) {
        this.sellType = sellType;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
