/*
 * Groups an order with its charge lines, service items, an appraise link, an assist phone and
 * tips. It extends EResponse itself, so it also carries whatever that type defines.
 */
package com.melvavio.app.site.model;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailResponseData extends EResponse {

	private String appraiseUrl;
	
	private String assistPhone;
	
	/**
	 * Both lists start empty rather than null, so callers can iterate them before any data is set.
	 * Passing null to a setter replaces the empty list and brings null back.
	 */
	private List<ChargeDetail> charges = new ArrayList<ChargeDetail>();
	
	private List<ServiceItem> items = new ArrayList<ServiceItem>();
	
	private Order order;
	
	private String tips;

	public String getAppraiseUrl() {
		return appraiseUrl;
	}

	public String getAssistPhone() {
		return assistPhone;
	}

	public List<ChargeDetail> getCharges() {
		return charges;
	}

	public List<ServiceItem> getItems() {
		return items;
	}

	public Order getOrder() {
		return order;
	}

	public String getTips() {
		return tips;
	}

	public void setAppraiseUrl(String appraiseUrl) {
		this.appraiseUrl = appraiseUrl;
	}

	public void setAssistPhone(String assistPhone) {
		this.assistPhone = assistPhone;
	}

	public void setCharges(List<ChargeDetail> charges) {
		this.charges = charges;
	}

	public void setItems(List<ServiceItem> items) {
		this.items = items;
	}

	public void setOrder(Order order) {
		this.order = order;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}
	
	
}
