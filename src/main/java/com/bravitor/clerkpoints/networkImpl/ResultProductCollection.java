/*
 * Holds a flag, a count and a list of ModelProductCollection, and is Serializable. Java
 * serialization of it succeeds only if the list and every ModelProductCollection in it are
 * serializable too.
 */
package com.bravitor.clerkpoints.networkImpl;

import com.bravitor.clerkpoints.model.ModelProductCollection;

import java.io.Serializable;
import java.util.List;

public class ResultProductCollection implements Serializable{

	/**
	 * Fixing the version at 1 keeps serialized forms readable after changes to the class, until
	 * this number is changed.
	 */
	private static final long serialVersionUID = 1L;
	
	private String flag;
	private String count;
	private List<ModelProductCollection> list;
	
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public List<ModelProductCollection> getList() {
		return list;
	}
	public void setList(List<ModelProductCollection> list) {
		this.list = list;
	}
	
	
	
	
	
}
