/*
 * Rebuilds ModelMessage objects from a Parcel through its Parcel constructor, and allocates empty
 * typed arrays of the requested size.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

class ModelMessageCreator implements Parcelable.Creator<ModelMessage> {

  @Override
  public ModelMessage createFromParcel(Parcel p) {
    return new ModelMessage(p);
  }

  @Override
  public ModelMessage[] newArray(int size) {
    return new ModelMessage[size];
  }

}
