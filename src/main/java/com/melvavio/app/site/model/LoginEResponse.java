/*
 * Pairs the EResponse type with a typed login payload held in one data field.
 */
package com.melvavio.app.site.model;

public class LoginEResponse extends EResponse {

	private LoginEResponseData data;

	public LoginEResponseData getData() {
		return data;
	}

	public void setData(LoginEResponseData data) {
		this.data = data;
	}
	
	

}
