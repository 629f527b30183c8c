/*
 * Describes one product for display with an id, images, a title and subtitle, three prices and a
 * checked flag for selection. price is a double, while originPrice and showPrice are display
 * strings. They are set independently, and nothing here keeps them in agreement.
 */
package com.melvavio.app.site.model;

public class Product {

	private int id;
	
	private String coverImg;
	
	private String originPrice;//原价 
	
	private double price;
	
	private String productName;
	
	private String showPrice;//现价
	
	private String subTitle;
	
	private String thumbUrl;
	
	/**
	 * Starts false and is reached only through setChecked and isChecked, so the selection lives on
	 * this instance alone.
	 */
	private boolean isChecked;//是否打钩了
	
	
	public String getCoverImg() {
		return coverImg;
	}

	public int getId() {
		return id;
	}

	public String getOriginPrice() {
		return originPrice;
	}

	public double getPrice() {
		return price;
	}

	public String getProductName() {
		return productName;
	}
	
	public String getShowPrice() {
		return showPrice;
	}

	
	public String getSubTitle() {
		return subTitle;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOriginPrice(String originPrice) {
		this.originPrice = originPrice;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setShowPrice(String showPrice) {
		this.showPrice = showPrice;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	
	
	
}
