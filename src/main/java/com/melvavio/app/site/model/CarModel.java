/*
 * Describes a car model: an int id, its name, and the brand and series it belongs to. It is
 * Serializable, so it can travel whole in an Intent or Bundle.
 */
package com.melvavio.app.site.model;

import java.io.Serializable;

/**
 * Every field has a plain getter and setter with no checks, so any of them may be null or zero.
 */
public class CarModel implements Serializable {

    private int id;
    private String name;
    private String brandName;
    private String serialName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

}
