/*
 * Holds one product's detail as plain strings. bindDetail fills them in one pass from a
 * ModelGPDetail, and the getters read them back. NewGameInfoDetailLoadTask calls bindDetail on the
 * activity's product holder when a detail request succeeds, then passes the same holder to
 * showProduct. Each bind overwrites every field it copies, so the holder always reflects the most
 * recent non-null detail.
 */
package com.bravitor.clerkpoints.activity;

import com.bravitor.clerkpoints.model.ModelGPDetail;

/**
 * <Pre>
 * 
 * 新游新品信息类
 * 
 * <Pre>
 * 
 * <br>
 * <b> ActivityNewGameInfo </b>
 * 
 */
class GameDetailHolder {

    private String productName;

    private String imageUrl;

    /**
     * Stored as the model's raw string; no conversion to a boolean is done here.
     */
    private String isShare;

    private String busDesc;

    private String productId;

    private String rewardRule;

    private String shareJl;

    private String productType;

    private String preUrl;

    private String busReward;

    private String shareHf;

    /**
     * Kept as the raw string from the model, like isShare, with no parsing or defaulting.
     */
    private String isStore;

    private String shareDesc;

    private String productCharge;

    /**
     * The activity the holder was built for; it is final, so a holder stays tied to that one
     * activity for its whole life.
     */
    final ActivityNewGameInfo gameInfo;

    /**
     * 构造方法
     */
	GameDetailHolder(ActivityNewGameInfo gameInfo) {
		this.gameInfo = gameInfo;
	}

	public String getProductCharge() {
		return this.productCharge;
	}

	/**
	 * 绑定数据
	 * 
	 * @param detail
	 */
	public void bindDetail(ModelGPDetail detail) {
		// A null detail leaves every field as it was, so values from an earlier bind stay in place
		// rather than being cleared.
		if (detail != null) {
            // Each value is copied through its setter unchanged; null or empty strings from the
            // model are stored as they are, with no defaults applied.
            setProductName(detail.getPRODUCTNAME());
			setImageUrl(detail.getIMAGEURL());
			setIsShare(detail.getISSHARE());
			setBusDesc(detail.getBUS_DESC());
			setProductId(detail.getPRODUCTID());
			setRewardRule(detail.getREWARDRULE());
			setShareJl(detail.getSHAREJL());
			setProductType(detail.getPRODUCTTYPE());
			setPreUrl(detail.getPreUrl());
			setBusReward(detail.getBUS_REWARD());
			setShareHf(detail.getSHAREHF());
			setIsStore(detail.getISSTORE());
			setShareDesc(detail.getSHAREDESC());
			setProductCharge(detail.getPRODUCTCHARGE());
		}
	}

	public void setProductCharge(String productCharge) {
		this.productCharge = productCharge;
	}

	public String getProductName() {
		return this.productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getImageUrl() {
		return this.imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getIsShare() {
		return this.isShare;
	}

	public void setIsShare(String isShare) {
		this.isShare = isShare;
	}

	public String getBusDesc() {
		return this.busDesc;
	}

	public void setBusDesc(String busDesc) {
		this.busDesc = busDesc;
	}

	public String getRewardRule() {
		return this.rewardRule;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getShareJl() {
		return this.shareJl;
	}

	public void setRewardRule(String rewardRule) {
		this.rewardRule = rewardRule;
	}

	public String getPreUrl() {
		return this.preUrl;
	}

	public void setShareJl(String shareJl) {
		this.shareJl = shareJl;
	}

	public String getBusReward() {
		return this.busReward;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getShareHf() {
		return this.shareHf;
	}

	public void setPreUrl(String preUrl) {
		this.preUrl = preUrl;
	}

	public String getIsStore() {
		return this.isStore;
	}

	public void setBusReward(String busReward) {
		this.busReward = busReward;
	}

	public String getShareDesc() {
		return this.shareDesc;
	}

	public void setShareHf(String shareHf) {
		this.shareHf = shareHf;
	}

	public void setIsStore(String isStore) {
		this.isStore = isStore;
	}

	public void setShareDesc(String shareDesc) {
		this.shareDesc = shareDesc;
	}
}
