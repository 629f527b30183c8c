/*
 * Holds a list of banners and a list of basic orders.
 */
package com.melvavio.app.site.model;

import java.util.ArrayList;
import java.util.List;

public class OrderResponseData extends EResponse {

	/**
	 * Both lists start as empty ArrayLists, so the getters return an empty list, not null, until a
	 * setter replaces them.
	 */
	private List<AppBanner> everyDaySkipe = new ArrayList<AppBanner>();

	private List<OrderBasic> orders = new ArrayList<OrderBasic>();

	public List<AppBanner> getEveryDaySkipe() {
		return everyDaySkipe;
	}

	public List<OrderBasic> getOrders() {
		return orders;
	}

	public void setEveryDaySkipe(List<AppBanner> everyDaySkipe) {
		this.everyDaySkipe = everyDaySkipe;
	}

	public void setOrders(List<OrderBasic> orders) {
		this.orders = orders;
	}

}
