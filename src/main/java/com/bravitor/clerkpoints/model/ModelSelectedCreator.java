/*
 * Rebuilds a ModelSelected by passing the Parcel to its Parcel constructor, and allocates arrays
 * of null slots for it; it is package-private and reached through ModelSelected.CREATOR.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

class ModelSelectedCreator implements Parcelable.Creator<ModelSelected> {

    @Override
    public ModelSelected createFromParcel(final Parcel source) {
        return new ModelSelected(source);
    }

    @Override
    public ModelSelected[] newArray(final int size) {
        return new ModelSelected[size];
    }

}
