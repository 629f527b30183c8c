/*
 * Pairs the EResponse type with a typed message list payload in its data field.
 */
package com.melvavio.app.site.model;

public class MessageListResponse extends EResponse {

	private MessageListResponseData data;

	public MessageListResponseData getData() {
		return data;
	}

	public void setData(MessageListResponseData data) {
		this.data = data;
	}

}
