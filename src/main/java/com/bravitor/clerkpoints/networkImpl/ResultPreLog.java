package com.bravitor.clerkpoints.networkImpl;

/**
 * Status reply; succ is a one-character code kept as text.
 */
public class ResultPreLog {
	/**
	 * 0－等待  1－通信成功 2－通信失败 ,3-短信内容错误，4-原始校验失败 5-为载入完毕
	 */
	private String succ;

	public String getSucc() {
		return succ;
	}

	public void setSucc(String succ) {
		this.succ = succ;
	}
	
}
