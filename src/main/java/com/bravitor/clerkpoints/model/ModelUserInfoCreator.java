/*
 * Rebuilds ModelUserInfo objects from a Parcel through their Parcel constructor, and allocates
 * empty arrays of them; it is reached via ModelUserInfo.CREATOR.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

class ModelUserInfoCreator implements Parcelable.Creator<ModelUserInfo> {

	@Override
	public ModelUserInfo createFromParcel(final Parcel source) {
		return new ModelUserInfo(source);
	}

	@Override
	public ModelUserInfo[] newArray(final int size) {
		return new ModelUserInfo[size];
	}

}
