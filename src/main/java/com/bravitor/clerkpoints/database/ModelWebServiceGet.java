/*
 * Plain data holder for one cached web-service result: its row ID, the hash code used as lookup
 * key, and the result text.
 */
package com.bravitor.clerkpoints.database;

public class ModelWebServiceGet {
	private long mID;
	/**
	 * Lookup key that select(String) in the DAL compares with the URL's hashCode().
	 */
	private int mHashCode;
	private String mResult;

	public int getHashCode() {
		return mHashCode;
	}

	public long getID() {
		return mID;
	}

	public String getResult() {
		return mResult;
	}

	public void setHashCode(int hashCode) {
		mHashCode = hashCode;
	}

	public void setID(long id) {
		mID = id;
	}

	public void setResult(String result) {
		mResult = result;
	}

}
