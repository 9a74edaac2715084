/*
 * Holds five string fields that share their names with five of ResultLogin's fields. It has no
 * flag, no message and no Parcel support.
 */
package com.bravitor.clerkpoints.networkImpl;

public class ResultReLoadUserInfo {
	
	/**
	 * This class does not push its values into any ResultLogin. A caller wanting them there must
	 * copy each field across with the matching setter.
	 */
	private String wdStaff;
	private String dyStaff;
	private String dzStaff;
	private String isCanCheck;
	
	private String isCanFinalReg;
	

	public String getWdStaff() {
		return wdStaff;
	}
	public void setWdStaff(String wdStaff) {
		this.wdStaff = wdStaff;
	}
	public String getDyStaff() {
		return dyStaff;
	}
	public void setDyStaff(String dyStaff) {
		this.dyStaff = dyStaff;
	}
	public String getDzStaff() {
		return dzStaff;
	}
	public void setDzStaff(String dzStaff) {
		this.dzStaff = dzStaff;
	}
	
	public String getIsCanCheck() {
		return isCanCheck;
	}
	public void setIsCanCheck(String isCanCheck) {
		this.isCanCheck = isCanCheck;
	}
	
	public String getIsCanFinalReg() {
		return isCanFinalReg;
	}
	public void setIsCanFinalReg(String isCanFinalReg) {
		this.isCanFinalReg = isCanFinalReg;
	}
		
}
