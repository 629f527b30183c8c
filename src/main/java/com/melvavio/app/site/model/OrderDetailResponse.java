/*
 * Pairs the EResponse type with a typed order detail payload in its data field.
 */
package com.melvavio.app.site.model;

public class OrderDetailResponse extends EResponse {

	private OrderDetailResponseData data;

	public OrderDetailResponseData getData() {
		return data;
	}

	public void setData(OrderDetailResponseData data) {
		this.data = data;
	}

	
}
