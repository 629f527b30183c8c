/*
 * Carries the fields returned after a login: consumer id, car flag, name, phone and a token, all
 * as strings.
 */
package com.melvavio.app.site.model;

public class LoginEResponseData {

	private String consumerId;//用户id

	/**
	 * hasCar is a string rather than a boolean, so callers must compare its text themselves.
	 */
	private String hasCar;
	
	private String name;
	
	private String phone;
	
	/**
	 * The login token.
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

	/**
	 * The token is stored in field t, and getToken and setToken are its only accessors.
	 */
	public String getToken() {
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

	public void setToken(String t) {
		this.t = t;
	}

}
