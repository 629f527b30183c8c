/*
 * Holds the data for a maintenance detail view as a plain bean: the chosen car model and the list
 * to pick it from, charge lines, service items, two discount styles, an oil model, component ids
 * and a settle price. Every field starts null. Each setter stores the reference it is given, so a
 * list passed in is shared with the caller, not copied.
 */
package com.melvavio.app.site.model;

import java.util.List;

public class HomeMaintainDetailData {

	/**
	 * actCoupon and codeCoupon use the same DiscountStyle type but are stored independently, so
	 * setting one leaves the other unchanged.
	 */
	private DiscountStyle actCoupon;
	
	private ConsumerCarModel carModel;
	
	private List<ConsumerCarModel> carModelList;
	
	private List<ChargeDetail> charges;
	
	private DiscountStyle codeCoupon;
	
	private String codeRule;
	
	private String componentIds;
	
	private List<ServiceDetailItem> items;
	
	private String oilModel;
	
	/**
	 * The price is kept as a string, so any arithmetic on it needs parsing first.
	 */
	private String settlePrice;

	public DiscountStyle getActCoupon() {
		return actCoupon;
	}

	public ConsumerCarModel getCarModel() {
		return carModel;
	}

	public List<ConsumerCarModel> getCarModelList() {
		return carModelList;
	}

	public List<ChargeDetail> getCharges() {
		return charges;
	}

	public DiscountStyle getCodeCoupon() {
		return codeCoupon;
	}

	public String getCodeRule() {
		return codeRule;
	}

	public String getComponentIds() {
		return componentIds;
	}

	public List<ServiceDetailItem> getItems() {
		return items;
	}

	public String getOilModel() {
		return oilModel;
	}

	public String getSettlePrice() {
		return settlePrice;
	}

	public void setActCoupon(DiscountStyle actCoupon) {
		this.actCoupon = actCoupon;
	}

	public void setCarModel(ConsumerCarModel carModel) {
		this.carModel = carModel;
	}

	public void setCarModelList(List<ConsumerCarModel> carModelList) {
		this.carModelList = carModelList;
	}

	public void setCharges(List<ChargeDetail> charges) {
		this.charges = charges;
	}

	public void setCodeCoupon(DiscountStyle codeCoupon) {
		this.codeCoupon = codeCoupon;
	}

	public void setComponentIds(String componentIds) {
		this.componentIds = componentIds;
	}

	public void setItems(List<ServiceDetailItem> items) {
		this.items = items;
	}

	public void setOilModel(String oilModel) {
		this.oilModel = oilModel;
	}

	public void setSettlePrice(String settlePrice) {
		this.settlePrice = settlePrice;
	}
	
}
