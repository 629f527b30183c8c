/*
 * Collects the data for a personal center screen: address, consumer, car, hotline, and counts of
 * coupons and messages.
 */
package com.melvavio.app.site.model;

public class PersonalCenterEResponseData extends EResponse {

	private String address;
	
	private ConsumerCar carModel;
	
	private Consumer consumer;
	
	/**
	 * The counts are primitive ints and read as 0 when never set.
	 */
	private int couponCount;
	
	/**
	 * hasCarModel is stored apart from carModel, so a true flag does not guarantee that carModel
	 * is non-null; check both.
	 */
	private boolean hasCarModel;
	
	private String hotline;//服务热线
	
	private int msgCount;

	public String getAddress() {
		return address;
	}

	public ConsumerCar getCarModel() {
		return carModel;
	}

	public Consumer getConsumer() {
		return consumer;
	}

	public int getCouponCount() {
		return couponCount;
	}
	
	public String getHotline() {
		return hotline;
	}

	public int getMsgCount() {
		return msgCount;
	}

	public boolean isHasCarModel() {
		return hasCarModel;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCarModel(ConsumerCar carModel) {
		this.carModel = carModel;
	}

	public void setConsumer(Consumer consumer) {
		this.consumer = consumer;
	}

	public void setCouponCount(int couponCount) {
		this.couponCount = couponCount;
	}

	public void setHasCarModel(boolean hasCarModel) {
		this.hasCarModel = hasCarModel;
	}

	public void setHotline(String hotline) {
		this.hotline = hotline;
	}

	public void setMsgCount(int msgCount) {
		this.msgCount = msgCount;
	}

	

}
