/*
 * Describes a region with its id, parent id, a selected flag and a list of child cities. It is
 * Serializable, so instances can be written out whole as long as the City entries are serializable
 * too.
 */
package com.melvavio.app.site.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Region implements Serializable {
	/**
	 * Has package access rather than private, so classes in this package can read or replace it
	 * without the accessors.
	 */
	ArrayList<City> cities;// 子类

	private String id;

	private String parent_id;

	/**
	 * regionName and region_name are separate fields. Setting one leaves the other unchanged, and
	 * toString reads only region_name.
	 */
	private String regionName;

	private String region_name;

	private boolean selected;

	public ArrayList<City> getCities() {
		return this.cities;
	}

	public String getId() {
		return this.id;
	}

	public String getParent_id() {
		return this.parent_id;
	}

	public String getRegionName() {
		return this.regionName;
	}

	public String getRegion_name() {
		return this.region_name;
	}

	public boolean isSelected() {
		return this.selected;
	}

	public void setCities(ArrayList<City> cities) {
		this.cities = cities;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public void setRegion_name(String region_name) {
		this.region_name = region_name;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	@Override
	public  String toString()
	{
		// Returns null when region_name was never set, even if regionName holds a value.
		return region_name;
	}

}
