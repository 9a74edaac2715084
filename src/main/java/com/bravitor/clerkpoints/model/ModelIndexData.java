/*
 * Holds one entry of the index data, such as a category or list item: names, an image, a parameter
 * string, a sort key, a target Class and two parameter lists. The lists start empty, so their
 * getters return non-null lists unless a setter is passed null. Setters replace the list reference
 * rather than copying it, and getters hand out the live list, so a caller that adds to a returned
 * list changes this object.
 */
package com.bravitor.clerkpoints.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类,top10等数据
 */
public class ModelIndexData {
	private String ACTIVTIYNAME;
	/**
	 * A raw Class with no generic bound, so any class may be stored; nothing here creates or
	 * checks instances of it.
	 */
	private Class classClass;
	/**
	 * Starts as an empty list instead of null, so a caller can add to it before any setter runs.
	 */
	private List<String> classParam = new ArrayList<String>();
	/**
	 * Also starts empty; nothing here keeps its size matched to classParam, so any pairing by
	 * index is up to callers.
	 */
	private List<String> classParamValue = new ArrayList<String>();
	private String IMAGEURL;// 对应图片,二级分类使用
	private String NAME;
	private String PARAM;
	private String SORT;
	private String SUBNAME;

	public String getACTIVTIYNAME() {
		return ACTIVTIYNAME;
	}

	public Class getClassClass() {
		return classClass;
	}

	public List<String> getClassParam() {
		return classParam;
	}

	public List<String> getClassParamValue() {
		return classParamValue;
	}

	public String getIMAGEURL() {
		return IMAGEURL;
	}

	public String getNAME() {
		return NAME;
	}

	public String getPARAM() {
		return PARAM;
	}

	public String getSORT() {
		return SORT;
	}

	public String getSUBNAME() {
		return SUBNAME;
	}

	public void setACTIVTIYNAME(String activtiyname) {
		ACTIVTIYNAME = activtiyname;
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

	public void setIMAGEURL(String iMAGEURL) {
		IMAGEURL = iMAGEURL;
	}

	public void setNAME(String nAME) {
		NAME = nAME;
	}

	public void setPARAM(String pARAM) {
		PARAM = pARAM;
	}

	public void setSORT(String sORT) {
		SORT = sORT;
	}

	public void setSUBNAME(String subname) {
		SUBNAME = subname;
	}

}
