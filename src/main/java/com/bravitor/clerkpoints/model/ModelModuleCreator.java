/*
 * Rebuilds ModelModule objects from a Parcel through its Parcel constructor, and allocates empty
 * typed arrays of the requested size.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

class ModelModuleCreator implements Parcelable.Creator<ModelModule> {

  @Override
  public ModelModule createFromParcel(Parcel p) {
    return new ModelModule(p);
  }

  @Override
  public ModelModule[] newArray(int size) {
    return new ModelModule[size];
  }

}
