package com.bravitor.clerkpoints.web.bridge;

/** What the page asks ActivityBrowser to share with a product and channel (its toShareAll call). */
public class ShareAllInfo {
	/**
	 * Fixed at construction. Each value is as the page sent it; a JSON null arrives as null.
	 */
	private final String picUrl, title, pType, pId, desc, actFlag, actDesc, flag, fromFlag, preUrl;

	public ShareAllInfo(String picUrl, String title, String pType, String pId, String desc,
			String actFlag, String actDesc, String flag, String fromFlag, String preUrl) {
		this.picUrl = picUrl;
		this.title = title;
		this.pType = pType;
		this.pId = pId;
		this.desc = desc;
		this.actFlag = actFlag;
		this.actDesc = actDesc;
		this.flag = flag;
		this.fromFlag = fromFlag;
		this.preUrl = preUrl;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getPType() {
		return pType;
	}

	public String getPId() {
		return pId;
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

	public String getFlag() {
		return flag;
	}

	public String getFromFlag() {
		return fromFlag;
	}

	public String getPreUrl() {
		return preUrl;
	}
}
