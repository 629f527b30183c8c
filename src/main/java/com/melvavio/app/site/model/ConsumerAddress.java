/*
 * Serializable delivery address of a user: city and district names, the address text, a long id,
 * and a select flag. A select value of 1 marks the default address.
 */
package com.melvavio.app.site.model;

import java.io.Serializable;

/**
 * 用户的收货地址
 */
public class ConsumerAddress implements Serializable {
    private String cityName;
    private String customerAddress;
    private String districtName;
    private long id;
    /**
     * 1表示默认
     */
    private int select;

    public String getCityName() {
        return cityName;
    }

    public String getCustomerAddress() {
        return customerAddress;
    }

    public String getDistrictName() {
        return districtName;
    }

    public long getId() {
        return id;
    }

    public int getSelect() {
        return select;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
