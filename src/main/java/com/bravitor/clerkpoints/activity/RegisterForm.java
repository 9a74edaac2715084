package com.bravitor.clerkpoints.activity;

class RegisterForm
{
	final ActivityRegister activity;

	private String phone;
	private String code;
	private String password;
	private String name;
	private String region;
	private String inviter;
	private String channel;
	private String shopName;

	RegisterForm(ActivityRegister activity) {
		super();
		this.activity = activity;
	}

	public void setInviter(String inviter) {
		this.inviter = inviter;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
}
