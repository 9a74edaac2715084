/*
 * A product category pair of id and display name, both stored as given.
 */
package com.bravitor.clerkpoints.model;

public class ModelProductsType {
	
	//"ID": "a-1",
	private String ID;
	//"NAME": "号码业务"
	private String NAME;
	
	
	public String getID() {
		return ID;
	}
	public String getNAME() {
		return NAME;
	}
	/**
	 * Stores the id as given, with no format check.
	 */
	public void setID(String id) {
		ID = id;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	

	
	
	
	
}
