package com.bravitor.clerkpoints.web.bridge;

/** What the page asks ActivityBrowser to share (its toShare call). */
public class ShareInfo {
	/**
	 * Fixed at construction. Each value is as the page sent it; a JSON null arrives as null.
	 */
	private final String picUrl, title, linkUrl, desc, actFlag, actDesc;

	public ShareInfo(String picUrl, String title, String linkUrl, String desc,
			String actFlag, String actDesc) {
		this.picUrl = picUrl;
		this.title = title;
		this.linkUrl = linkUrl;
		this.desc = desc;
		this.actFlag = actFlag;
		this.actDesc = actDesc;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public String getDesc() {
		return desc;
	}

	public String getActFlag() {
		return actFlag;
	}

	public String getActDesc() {
		return actDesc;
	}
}
