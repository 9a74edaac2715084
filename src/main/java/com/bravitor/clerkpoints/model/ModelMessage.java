/*
 * Carries one message, with a flag, title, short and full content, a type, product id, name and
 * type, and an activity URL, and moves it between Android components through a Parcel.
 * writeToParcel and the Parcel constructor handle the nine fields in the same order, and CREATOR,
 * backed by ModelMessageCreator, is how the platform rebuilds an object. The constants are the
 * string codes meant for flag and type.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelMessage implements Parcelable {
	/**
	 * Codes for flag; compare them as strings, since the field is text.
	 */
	public static final String FLAG_HAS_MESSAGE = "1";
	public static final String FLAG_NO_MESSAGE = "0";
	/**
	 * Codes for type: a product is "1" and an activity is "2", and equals must be used because the
	 * field is a String.
	 */
	public static final String TYPE_ACTIVITY = "2";
	public static final String TYPE_PRODUCT = "1";
	private String actUrl;
	private String content;
	private String contentAll;
	private String flag;
	private String productId;
	private String productName;
	private String productType;
	private String title;
	private String type;

	/**
	 * Leaves every field null, so the object is filled through the setters.
	 */
	public ModelMessage() {
	}

	/**
	 * Reads the nine strings in the same order writeToParcel writes them; a Parcel has no field
	 * names, so any mismatch shifts later values into the wrong fields.
	 */
	public ModelMessage(Parcel p) {
		this.flag = p.readString();
		this.title = p.readString();
		this.content = p.readString();
		this.contentAll = p.readString();
		this.type = p.readString();
		this.productId = p.readString();
		this.productName = p.readString();
		this.productType = p.readString();
		this.actUrl = p.readString();
	}

	/**
	 * Android finds this public static field by name when it unparcels a ModelMessage.
	 */
	public static final Parcelable.Creator<ModelMessage> CREATOR = new ModelMessageCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	public String getActUrl() {
		return actUrl;
	}

	public String getContent() {
		return content;
	}

	public String getContentAll() {
		return contentAll;
	}

	public String getFlag() {
		return flag;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductType() {
		return productType;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setActUrl(String actUrl) {
		this.actUrl = actUrl;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentAll(String contentAll) {
		this.contentAll = contentAll;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Leaves out contentAll and productName, so a logged message does not show the full content or
	 * the product name.
	 */
	@Override
	public String toString() {
		return "ModelMessage [flag=" + flag + ", title=" + title + ", content=" + content + ", type=" + type + ", productId=" + productId + ", productType=" + productType + ", actUrl=" + actUrl + "]";
	}

	/**
	 * The flags argument is ignored; the order must match the Parcel constructor one for one, and
	 * null strings round-trip as null.
	 */
	@Override
	public void writeToParcel(Parcel p, int arg1) {
		p.writeString(this.flag);
		p.writeString(this.title);
		p.writeString(this.content);
		p.writeString(this.contentAll);
		p.writeString(this.type);
		p.writeString(this.productId);
		p.writeString(this.productName);
		p.writeString(this.productType);
		p.writeString(this.actUrl);
	}
}
