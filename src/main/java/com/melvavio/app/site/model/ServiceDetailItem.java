package com.melvavio.app.site.model;

import java.util.List;

/**
 * 保养详情中的一项服务和它包含的商品
 */
public class ServiceDetailItem {

    private boolean canDelete;
    private String itemName;
    private String price;
    private int productId;
    private List<ServiceProduct> serviceProducts;
    private boolean support;

    public boolean canDelete() {
        return canDelete;
    }

    public String getItemName() {
        return itemName;
    }

    public String getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public List<ServiceProduct> getServiceProducts() {
        return serviceProducts;
    }

    public boolean isSupport() {
        return support;
    }
}
