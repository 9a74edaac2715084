/*
 * Rebuilds ModelGame objects from a Parcel by calling its Parcel constructor, and allocates empty
 * typed arrays of the requested size.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

class ModelGameCreator implements Parcelable.Creator<ModelGame> {

  @Override
  public ModelGame createFromParcel(Parcel p) {
    return new ModelGame(p);
  }

  @Override
  public ModelGame[] newArray(int size) {
    return new ModelGame[size];
  }

}
