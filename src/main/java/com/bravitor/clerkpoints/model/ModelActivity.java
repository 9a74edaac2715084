/*
 * Parcelable holder for a marketing activity's id, name, description, image URL and activity URL,
 * so instances can be put in Intents or Bundles. writeToParcel and readFromParcel handle the same
 * five strings in the same order, and CREATOR rebuilds objects through the Parcel constructor.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
 * 精准营销时 活动实体Model
 * 
 */

public class ModelActivity implements Parcelable {
	private String activityId;
	private String activityName;
	private String activityDesc;
	private String imageUrl;
	private String activityUrl;

	/**
	 * Lets code build an empty instance and fill it with setters, separately from unparcelling.
	 */
	public ModelActivity() {
	};

	public ModelActivity(Parcel in) {
		readFromParcel(in);
	}

	/**
	 * Android finds this field by the name CREATOR when reading the object back from a Parcel, so
	 * it has to stay public, static and named exactly this.
	 */
	public static final Creator<ModelActivity> CREATOR = new Creator<ModelActivity>() {

		@Override
		public ModelActivity createFromParcel(Parcel source) {
			return new ModelActivity(source);
		}

		@Override
		public ModelActivity[] newArray(int size) {
			return new ModelActivity[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because only strings are written, with no file descriptors.
		return 0;
	}

	public String getActivityDesc() {
		return activityDesc;
	}

	public String getActivityId() {
		return activityId;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	/**
	 * A Parcel is read back by position, so this order must match writeToParcel line for line.
	 * Swapping two reads would quietly swap those fields.
	 */
	public void readFromParcel(Parcel in) {
		this.activityId = in.readString();
		this.activityName = in.readString();
		this.activityDesc = in.readString();
		this.imageUrl = in.readString();
		this.activityUrl = in.readString();
	}

	public void setActivityDesc(String activityDesc) {
		this.activityDesc = activityDesc;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order: id, name, description, image URL, activity URL. It mirrors readFromParcel
		// exactly.
		dest.writeString(activityId);
		dest.writeString(activityName);
		dest.writeString(activityDesc);
		dest.writeString(imageUrl);
		dest.writeString(activityUrl);

	}
}
