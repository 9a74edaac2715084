/*
 * Carries a user's phone number, type, nickname and channel id, and lets them pass between Android
 * components as a Parcelable. CREATOR, via ModelUserMarkCreator, calls the Parcel constructor,
 * which delegates to readFromParcel. The public readFromParcel can also refill an existing
 * instance. The parcel order is userPhone, userType, nickName, channelId, which differs from the
 * declaration order, so a new field must go into readFromParcel and writeToParcel at the same
 * position.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Value Object 用户渠道信息实体类
 */
public class ModelUserMark implements Parcelable {

    public static final Parcelable.Creator<ModelUserMark> CREATOR = new ModelUserMarkCreator();

    /**
     * Declared in a different order from the parcel order; the declaration order has no effect on
     * parceling.
     */
    private String                                        userType;
    private String                                        userPhone;
    private String                                        channelId;
    private String                                        nickName;

    public ModelUserMark() {
    }

    public ModelUserMark(final Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserType() {
        return userType;
    }

    /**
     * Each readString consumes the next string, so these four reads only line up with data written
     * by writeToParcel; a field written as null reads back as null.
     */
    public void readFromParcel(final Parcel in) {
        userPhone = in.readString();
        userType = in.readString();
        nickName = in.readString();
        channelId = in.readString();
    }

    public void setChannelId(final String channelId) {
        this.channelId = channelId;
    }

    public void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    public void setUserPhone(final String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserType(final String userType) {
        this.userType = userType;
    }

    /**
     * The write order must mirror readFromParcel.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(userPhone);
        dest.writeString(userType);
        dest.writeString(nickName);
        dest.writeString(channelId);

    }
}
