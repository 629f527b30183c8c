/*
 * Describes one service product in a category with a name, a price kept as text, a count and the
 * oil models that can be shown for it.
 */
package com.melvavio.app.site.model;

import java.util.List;

public class ServiceProduct {

	private int cateId;
	
	private String productName;
	
	private String cateName;
	
	private String price;//现价
	
	private int count;
	
	/**
	 * Starts null until setOilModelShow is called, so guard against null before iterating.
	 */
	private List<OilModelShow> oilModelShow;
	
	public int getCateId() {
		return cateId;
	}

	public String getCateName() {
		return cateName;
	}

	public int getCount() {
		return count;
	}

	
	public List<OilModelShow> getOilModelShow() {
		return oilModelShow;
	}

	public String getPrice() {
		return price;
	}

	public String getProductName() {
		return productName;
	}

	
	/**
	 * Returns true only when cateId is 1; any other category, including the default 0, returns
	 * false.
	 */
	public boolean isOilProduct()
	{
		return cateId == 1;
	}
	
	public void setCateId(int cateId) {
		this.cateId = cateId;
	}

	public void setCateName(String cateName) {
		this.cateName = cateName;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setOilModelShow(List<OilModelShow> oilModelShow) {
		this.oilModelShow = oilModelShow;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

}
