/*
 * Plain holder pairing an info string with an int img value, both public fields.
 */
package com.bravitor.clerkpoints.networkImpl;

public class Navigationshare {
	public String info;
	public int img;
}
