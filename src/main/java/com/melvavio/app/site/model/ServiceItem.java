/*
 * A named service with its price as text and the products it includes. It has getters only, and
 * the product list may be null.
 */
package com.melvavio.app.site.model;

import java.util.List;

public class ServiceItem {

    private String itemName;
    private String price;
    private List<ServiceProduct> serviceProducts;

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }

    public List<ServiceProduct> getServiceProducts() {
        return serviceProducts;
    }

}
