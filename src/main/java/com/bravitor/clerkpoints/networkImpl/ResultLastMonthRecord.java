/*
 * Holds last month's submission figures as three strings, succ, fail and total; it matches
 * ResultCurrentRecord without the detail list, and total is not derived from the other two.
 */
package com.bravitor.clerkpoints.networkImpl;

/**
 * <title>上月业务提报和通过情况记录</title> <description>返回请求后的结果</description>
 * 
 */
public class ResultLastMonthRecord {

	private String succ;

	private String fail;

	private String total;

	public String getFail() {
		return fail;
	}

	public String getSucc() {
		return succ;
	}

	public String getTotal() {
		return total;
	}

	public void setFail(String fail) {
		this.fail = fail;
	}

	public void setSucc(String succ) {
		this.succ = succ;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
