/*
 * Holds the auto upgrade check result as five strings, msisdn, flag, title, content and urltype,
 * and toString prints all five. The two constants give the flag values for "no upgrade" and
 * "upgrade needed"; any other flag value matches neither.
 */
package com.bravitor.clerkpoints.networkImpl;

/**
 * <title>自动升级</title> <description>请求后结果返回</description>
 * 
 */
public class ResultGetVersion {

	//升级类型
	public static final String FLAG_NO_UPDATE = "1";//无需升级
	/**
	 * Both constants and flag are strings, so a comparison needs equals rather than ==.
	 */
	public static final String FLAG_NEED_UPDATE = "2";//需要升级
	
	private String msisdn;
	//升级类型	
	private String flag;
	//内容标题
	private String title;
	//升级说明
	private String content;
	private String urltype;

	
	public String getContent() {
		return content;
	}

	public String getFlag() {
		return flag;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public String getTitle() {
		return title;
	}

	public String getUrltype() {
		return urltype;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrltype(String urltype) {
		this.urltype = urltype;
	}

	@Override
	public String toString() {
		return "ResultGetVersion [msisdn=" + msisdn + ", flag=" + flag
				+ ", title=" + title + ", content=" + content + ", urltype="
				+ urltype + "]";
	}

	
}
