/*
 * Rebuilds ModelUserMark objects from a Parcel via their Parcel constructor, which calls
 * readFromParcel, and allocates empty arrays of them; it is reached via ModelUserMark.CREATOR.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

class ModelUserMarkCreator implements Parcelable.Creator<ModelUserMark> {

    @Override
    public ModelUserMark createFromParcel(final Parcel source) {
        return new ModelUserMark(source);
    }

    @Override
    public ModelUserMark[] newArray(final int size) {
        return new ModelUserMark[size];
    }

}
