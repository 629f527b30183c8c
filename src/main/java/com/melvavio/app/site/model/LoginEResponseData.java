package com.melvavio.app.site.model;

public class LoginEResponseData {

	private String consumerId;//用户id

	/**
	 * hasCar is a string, not a boolean, so callers compare its text value.
	 */
	private String hasCar;
	
	private String name;
	
	private String phone;
	
	/**
	 * The field is named t and is kept as given; this class gives it no meaning.
	 */
	private String t;
	
	
	public String getConsumerId() {
		return consumerId;
	}

	public String getHasCar() {
		return hasCar;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getT() {
		return t;
	}

	public void setConsumerId(String consumerId) {
		this.consumerId = consumerId;
	}

	public void setHasCar(String hasCar) {
		this.hasCar = hasCar;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setT(String t) {
		this.t = t;
	}

}
