/*
 * A service item in maintenance details, with three more flags: whether it can be deleted, its
 * product id and whether it is supported. There are no setters.
 */
package com.melvavio.app.site.model;

/**
 * 保养详情中的一项服务和它包含的商品
 */
public class ServiceDetailItem extends ServiceItem {

    private boolean canDelete;
    private int productId;
    private boolean support;

    public boolean canDelete() {
        return canDelete;
    }

    public int getProductId() {
        return productId;
    }

    public boolean isSupport() {
        return support;
    }
}
