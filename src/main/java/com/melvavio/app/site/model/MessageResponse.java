/*
 * Pairs the EResponse type with a single typed MessageResponseData payload in its data field.
 */
package com.melvavio.app.site.model;

public class MessageResponse extends EResponse {

	private MessageResponseData data;

	public MessageResponseData getData() {
		return data;
	}

	public void setData(MessageResponseData data) {
		this.data = data;
	}

}
