/*
 * Pairs the EResponse type with a typed order list payload in data.
 */
package com.melvavio.app.site.model;

public class OrderResponse extends EResponse {

	private OrderResponseData data;

	public OrderResponseData getData() {
		return data;
	}

	public void setData(OrderResponseData data) {
		this.data = data;
	}
	
	
}
