/*
 * A named charge with its price held as text. Only the name has a setter.
 */
package com.melvavio.app.site.model;

public class ChargeDetail {

    private String name;
    private String price;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public void setName(String name) {
        this.name = name;
    }

}
