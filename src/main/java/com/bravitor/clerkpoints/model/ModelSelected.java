/*
 * Holds one product entry's descriptive and reward fields as twelve nullable strings, and lets it
 * be passed between Android components as a Parcelable. Unparceling goes through CREATOR, which
 * hands the Parcel to the Parcel constructor. That constructor must read the strings in exactly
 * the order writeToParcel writes them. Getters and setters store and return values unchanged with
 * no validation, so any field may be null.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Value Object 热门产品推荐实体类
 */
public class ModelSelected implements Parcelable {

    /**
     * Android looks up this public static field by name when rebuilding a ModelSelected from a
     * Parcel; it delegates to ModelSelectedCreator, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<ModelSelected> CREATOR = new ModelSelectedCreator();
    /**
     * Value for isHot that the name marks as hot; this class never compares against it itself, and
     * IS_HOT.equals(getIsHot()) gives false rather than throwing when isHot is null.
     */
    public static final String IS_HOT = "1";
    /**
     * Fields are declared alphabetically, which is not the parcel order; go by writeToParcel when
     * adding or moving one.
     */
    private String             chargeUnit;
    private String             imageUrl;
    private String             isHot;
    private String             isSms;
    private String             isWww;
    private String             mssgCode;
    private String             productId;

    private String             productName;
    private String             productType;
    private String             rewardRuleContent;
    private String             rewardRuleName;
    private String             rewardUnit;

    public ModelSelected() {
    }

    /**
     * Reads twelve strings in the same sequence writeToParcel writes them, productId first and
     * chargeUnit last. Because every field is a String, a mismatch throws nothing and values just
     * land in the wrong fields; for example, swapping two reads would put imageUrl into
     * productType.
     */
    public ModelSelected(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        productType = in.readString();
        imageUrl = in.readString();
        isHot = in.readString();
        rewardRuleName = in.readString();
        rewardRuleContent = in.readString();
        mssgCode = in.readString();
        isSms = in.readString();
        isWww = in.readString();
        rewardUnit = in.readString();
        chargeUnit = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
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

    public void setChargeUnit(final String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsHot(final String isHot) {
        this.isHot = isHot;
    }

    public void setIsSms(final String isSms) {
        this.isSms = isSms;
    }

    public void setIsWww(final String isWww) {
        this.isWww = isWww;
    }

    public void setMssgCode(final String mssgCode) {
        this.mssgCode = mssgCode;
    }

    public void setProductId(final String productId) {
        this.productId = productId;
    }

    public void setProductName(final String productName) {
        this.productName = productName;
    }

    public void setProductType(final String productType) {
        this.productType = productType;
    }

    public void setRewardRuleContent(final String rewardRuleContent) {
        this.rewardRuleContent = rewardRuleContent;
    }

    public void setRewardRuleName(final String rewardRuleName) {
        this.rewardRuleName = rewardRuleName;
    }

    public void setRewardUnit(final String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    /**
     * flags is ignored. Any field added here needs a matching read at the same position in the
     * Parcel constructor. A null field is written as a null string and read back as null.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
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

}
