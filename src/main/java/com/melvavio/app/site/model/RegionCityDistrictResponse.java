/*
 * Pairs the EResponse type with a typed region, city and district payload held in its data field.
 */
package com.melvavio.app.site.model;

public class RegionCityDistrictResponse extends EResponse {

	private RegionCityDistrictResponseData data;

	public RegionCityDistrictResponseData getData() {
		return data;
	}

	public void setData(RegionCityDistrictResponseData data) {
		this.data = data;
	}
	
	

}
