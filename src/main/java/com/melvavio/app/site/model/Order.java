/*
 * Holds the fields of one order as a bean: times, consumer details, car position, invoice and
 * payment text, a numeric status with its description, and two prices. settlePrice is text while
 * totlePrice is a double, so the two cannot be swapped without conversion.
 */
package com.melvavio.app.site.model;

public class Order {

	private String addTime;
	
	private String carPosition;
	
	private String consumerName;
	
	private String consumerPhone;
	
	/**
	 * id is a primitive int, so an order with no id set reads as 0 rather than null.
	 */
	private int id;
	
	private String invoice;
	
	private String payType;
	
	private String serviceTime;//预约时间
	
	private String settlePrice;
	
	/**
	 * status and statusDesc are stored separately and nothing here maps one to the other, so
	 * update both together to keep them consistent.
	 */
	private int status;
	
	private String statusDesc;
	
	/**
	 * As a double this price carries binary rounding, so 0.1 plus 0.2 gives 0.30000000000000004;
	 * format it before display.
	 */
	private double totlePrice;

	public String getAddTime() {
		return addTime;
	}

	public String getCarPosition() {
		return carPosition;
	}

	public String getConsumerName() {
		return consumerName;
	}

	public String getConsumerPhone() {
		return consumerPhone;
	}

	public int getId() {
		return id;
	}

	public String getInvoice() {
		return invoice;
	}

	public String getPayType() {
		return payType;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public String getSettlePrice() {
		return settlePrice;
	}

	public int getStatus() {
		return status;
	}
	
	public String getStatusDesc() {
		return statusDesc;
	}

	public double getTotlePrice() {
		return totlePrice;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setCarPosition(String carPosition) {
		this.carPosition = carPosition;
	}

	public void setConsumerName(String consumerName) {
		this.consumerName = consumerName;
	}

	public void setConsumerPhone(String consumerPhone) {
		this.consumerPhone = consumerPhone;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInvoice(String invoice) {
		this.invoice = invoice;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setServiceTime(String serviceTime) {
		this.serviceTime = serviceTime;
	}

	public void setSettlePrice(String settlePrice) {
		this.settlePrice = settlePrice;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public void setTotlePrice(double totlePrice) {
		this.totlePrice = totlePrice;
	}
	
	
}
