/*
 * Serializable holder for one home-page banner item: title, tag, link and picture URLs, id, module
 * tag, login flag, a Class, an int resource id and two string lists. It has only getters and
 * setters, and no code here ties the fields to each other.
 */
package com.bravitor.clerkpoints.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 首页Banner 图片数据
 * 
 */

public class BannerPictureEntity implements Serializable {
	/**
	 * Fixed so Java serialization checks this value instead of one computed from the class shape.
	 * It should change only when a field change breaks stored or passed instances.
	 */
	private static final long serialVersionUID = 1L;
	private String title = null;
	private String Tag = null;
	private String url = null;
	private String pictureUrl = null;
	private String id;
	private String moduleTag = null;
	private String loginFlag; // 是否需要登录
	private Class classClass;
	/**
	 * Starts at 0 until a setter assigns another value.
	 */
	private int resouceId = 0; // 默认为0
	/**
	 * Both lists start empty rather than null, so their getters return a usable list unless a
	 * setter stores null.
	 */
	private List<String> classParam = new ArrayList<String>();
	private List<String> classParamValue = new ArrayList<String>();

	public Class getClassClass() {
		return classClass;
	}

	public List<String> getClassParam() {
		return classParam;
	}

	public List<String> getClassParamValue() {
		return classParamValue;
	}

	public String getId() {
		return id;
	}

	public String getLoginFlag() {
		return loginFlag;
	}

	public String getModuleTag() {
		return moduleTag;
	}

	public String getPictureUrl() {
		return pictureUrl;
	}

	public int getResouceId() {
		return resouceId;
	}

	public String getTag() {
		return Tag;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setClassClass(Class classClass) {
		this.classClass = classClass;
	}

	public void setClassParam(List<String> classParam) {
		this.classParam = classParam;
	}

	public void setClassParamValue(List<String> classParamValue) {
		this.classParamValue = classParamValue;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLoginFlag(String loginFlag) {
		this.loginFlag = loginFlag;
	}

	public void setModuleTag(String moduleTag) {
		this.moduleTag = moduleTag;
	}

	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}

	public void setResouceId(int resouceId) {
		this.resouceId = resouceId;
	}

	/**
	 * The field is named Tag with a capital letter, so the parameter tag does not shadow it and no
	 * this. is needed.
	 */
	public void setTag(String tag) {
		Tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
