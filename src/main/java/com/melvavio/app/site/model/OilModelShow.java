/*
 * Represents one selectable oil model with its category id and an int selection flag.
 */
package com.melvavio.app.site.model;

public class OilModelShow {

	private String cateId;
	
	private String model;
	
	private int s;//0：未选中，1：选中
	
	public String getCateId() {
		return cateId;
	}

	public String getModel() {
		return model;
	}

	public int getS() {
		return s;
	}

	/**
	 * Only s equal to 1 counts as selected; 0 or any other value returns false.
	 */
	public boolean isSelected() {
		return s == 1 ;
	}

	public void setCateId(String cateId) {
		this.cateId = cateId;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setS(int s) {
		this.s = s;
	}
	
	/**
	 * Returns model alone, so string conversion shows just the model text, or null if it was never
	 * set.
	 */
	@Override
	public String toString()
	{
		return model;
	}
}
