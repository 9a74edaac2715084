/*
 * Carries one game product's business data, including code, name, charge, reward type, form, size,
 * terminal, class, hot flag, description and reward rule, and moves it between Android components
 * through a Parcel. writeToParcel and the Parcel constructor must handle the fifteen fields in
 * exactly the same order. CREATOR, backed by ModelGameCreator, is how the platform reaches that
 * constructor when it rebuilds an object. The public constants are the string codes that flag
 * fields are compared against.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelGame implements Parcelable {
	public static final String IS_CONSOLE_GAME = "1";// 是否主机游戏 1:是 2：否
	/**
	 * Has the same value "1" as IS_CONSOLE_GAME, so the two constants cannot be told apart by
	 * value alone.
	 */
	public static final String IS_HOT = "1";
	/**
	 * Holds "2", the other value in the same 1/2 code scheme that IS_CONSOLE_GAME uses.
	 */
	public static final String IS_ONLINE_GAME = "2";
	private String busClass;// 产品分类
	private String busCode;// 业务编码
	private String busDesc;// 产品描述
	private String busForm;// 产品形态
	private String busIntroduce;// 产品介绍
	private String busMoney;// 资费
	private String busName;// 业务名称
	private String busPlat;// 终端类型
	private String busReward;// 产品核算类型
	private String busSize;// 大小
	private String busType;// 业务类别
	private String imageUrl;
	private String isHot;// 是否热门推荐 1:是 2：否
	private String rewardRuleContent;
	private String rewardRuleName;

	/**
	 * Leaves every field null, so an object built this way is filled through the setters.
	 */
	public ModelGame() {

	}

	/**
	 * Reads the fifteen strings in the order writeToParcel wrote them. A Parcel stores no field
	 * names, so swapping two lines here, or adding a field on one side only, shifts every later
	 * value into the wrong field.
	 */
	public ModelGame(Parcel p) {
		this.busCode = p.readString();
		this.busName = p.readString();
		this.imageUrl = p.readString();
		this.busMoney = p.readString();
		this.busReward = p.readString();
		this.busType = p.readString();
		this.busForm = p.readString();
		this.busSize = p.readString();
		this.busPlat = p.readString();
		this.busClass = p.readString();
		this.isHot = p.readString();
		this.busDesc = p.readString();
		this.busIntroduce = p.readString();
		this.rewardRuleName = p.readString();
		this.rewardRuleContent = p.readString();

	}

	/**
	 * Android looks up this static field by name to rebuild a ModelGame from a Parcel, so it must
	 * stay public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<ModelGame> CREATOR = new ModelGameCreator();

	/**
	 * Returns 0 because only strings are written and no file descriptors are in the Parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getBusClass() {
		return busClass;
	}

	public String getBusCode() {
		return busCode;
	}

	public String getBusDesc() {
		return busDesc;
	}

	public String getBusForm() {
		return busForm;
	}

	public String getBusIntroduce() {
		return busIntroduce;
	}

	public String getBusMoney() {
		return busMoney;
	}

	public String getBusName() {
		return busName;
	}

	public String getBusPlat() {
		return busPlat;
	}

	public String getBusReward() {
		return busReward;
	}

	public String getBusSize() {
		return busSize;
	}

	public String getBusType() {
		return busType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getIsHot() {
		return isHot;
	}

	public String getRewardRuleContent() {
		return rewardRuleContent;
	}

	public String getRewardRuleName() {
		return rewardRuleName;
	}

	public void setBusClass(String busClass) {
		this.busClass = busClass;
	}

	public void setBusCode(String busCode) {
		this.busCode = busCode;
	}

	public void setBusDesc(String busDesc) {
		this.busDesc = busDesc;
	}

	public void setBusForm(String busForm) {
		this.busForm = busForm;
	}

	public void setBusIntroduce(String busIntroduce) {
		this.busIntroduce = busIntroduce;
	}

	public void setBusMoney(String busMoney) {
		this.busMoney = busMoney;
	}

	public void setBusName(String busName) {
		this.busName = busName;
	}

	public void setBusPlat(String busPlat) {
		this.busPlat = busPlat;
	}

	public void setBusReward(String busReward) {
		this.busReward = busReward;
	}

	public void setBusSize(String busSize) {
		this.busSize = busSize;
	}

	public void setBusType(String busType) {
		this.busType = busType;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public void setRewardRuleContent(String rewardRuleContent) {
		this.rewardRuleContent = rewardRuleContent;
	}

	public void setRewardRuleName(String rewardRuleName) {
		this.rewardRuleName = rewardRuleName;
	}

	/**
	 * The flags argument is ignored. Each writeString here must line up one for one with a
	 * readString in the Parcel constructor; null strings are written and later read back as null.
	 */
	@Override
	public void writeToParcel(Parcel p, int arg1) {
		p.writeString(this.busCode);
		p.writeString(this.busName);
		p.writeString(this.imageUrl);
		p.writeString(this.busMoney);
		p.writeString(this.busReward);
		p.writeString(this.busType);
		p.writeString(this.busForm);
		p.writeString(this.busSize);
		p.writeString(this.busPlat);
		p.writeString(this.busClass);
		p.writeString(this.isHot);
		p.writeString(this.busDesc);
		p.writeString(this.busIntroduce);
		p.writeString(this.rewardRuleName);
		p.writeString(this.rewardRuleContent);
	}
}
