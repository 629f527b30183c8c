/*
 * Pairs the EResponse type with a typed personal center payload held in one data field.
 */
package com.melvavio.app.site.model;

public class PersonalCenterEResponse extends EResponse {

	private PersonalCenterEResponseData data;

	public PersonalCenterEResponseData getData() {
		return data;
	}

	public void setData(PersonalCenterEResponseData data) {
		this.data = data;
	}
	
	

}
