/*
 * Holds a single succ string with one getter and setter.
 */
package com.bravitor.clerkpoints.networkImpl;

public class ResultFinalTotalLastMonth {

	private String succ;

	public String getSucc() {
		return succ;
	}

	public void setSucc(String succ) {
		this.succ = succ;
	}

}
