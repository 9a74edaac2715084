/*
 * Holds one product category with its name, number, image, order and RN, passes it between Android
 * components through a Parcel, and maps a category name to a numeric type code. writeToParcel and
 * the Parcel constructor must handle the five fields in the same order. getProductCategoryType
 * reads only TYPENAME, so the code depends on the display name text and not on TYPECONTENT.
 */
package com.bravitor.clerkpoints.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 产品分类
 */
public class ModelModule implements Parcelable {
	public static final String MODULE_TYPE_PRODUCT_CATEGORY = "1";
	/**
	 * Equals the code getProductCategoryType returns for a game category.
	 */
	public static final String PRODUCT_CATEGORY_TYPE_GAME = "5";// 游戏产品

	/**
	 * Matches TYPENAME exactly against four labels: "单一产品" gives "0", "营销活动" gives "2", "游戏产品"
	 * gives "5" and "应用下载" gives "6"; anything else gives "-1". Because each literal is the
	 * receiver of equals, a null TYPENAME falls through to "-1" instead of throwing, but a null
	 * model throws NullPointerException.
	 */
	public static String getProductCategoryType(ModelModule model) {
		return "单一产品".equals(model.getTYPENAME())
				? "0"
				: "营销活动".equals(model.getTYPENAME())
						? "2"
						: "游戏产品".equals(model.getTYPENAME())
								? "5"
								: "应用下载".equals(model.getTYPENAME())
										? "6"
										: "-1";
	}

	private String IMAGEURL; // 图片
	private String RN;
	private String TYPECONTENT; // 分类编号
	private String TYPENAME; // 分类名称
	private String TYPEORDER; // 分类排序

	public ModelModule() {

	}

	/**
	 * Reads the five strings in the same order writeToParcel writes them; changing one side alone
	 * shifts values into the wrong fields.
	 */
	public ModelModule(Parcel p) {
		this.TYPENAME = p.readString();
		this.TYPECONTENT = p.readString();
		this.IMAGEURL = p.readString();
		this.TYPEORDER = p.readString();
		this.RN = p.readString();
	}

	/**
	 * Android finds this public static field by name when it unparcels a ModelModule.
	 */
	public static final Creator<ModelModule> CREATOR = new ModelModuleCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	public String getIMAGEURL() {
		return IMAGEURL;
	}

	public String getRN() {
		return RN;
	}

	public String getTYPECONTENT() {
		return TYPECONTENT;
	}

	public String getTYPENAME() {
		return TYPENAME;
	}

	public String getTYPEORDER() {
		return TYPEORDER;
	}

	public void setIMAGEURL(String iMAGEURL) {
		IMAGEURL = iMAGEURL;
	}

	public void setRN(String rN) {
		RN = rN;
	}

	public void setTYPECONTENT(String tYPECONTENT) {
		TYPECONTENT = tYPECONTENT;
	}

	public void setTYPENAME(String tYPENAME) {
		TYPENAME = tYPENAME;
	}

	public void setTYPEORDER(String tYPEORDER) {
		TYPEORDER = tYPEORDER;
	}

	/**
	 * The flags argument is ignored; the order must stay aligned with the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel p, int arg1) {
		p.writeString(this.TYPENAME);
		p.writeString(this.TYPECONTENT);
		p.writeString(this.IMAGEURL);
		p.writeString(this.TYPEORDER);
		p.writeString(this.RN);
	}
}
