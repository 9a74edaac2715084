/*
 * Holds a single dyLevel string, with one getter and setter.
 */
package com.bravitor.clerkpoints.model;

public class ModelClerkLever {

	private String dyLevel;


	public String getDyLevel() {
		return dyLevel;
	}

	public void setDyLevel(String dyLevel) {
		this.dyLevel = dyLevel;
	}

}
