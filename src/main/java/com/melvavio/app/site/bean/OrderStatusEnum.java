package com.melvavio.app.site.bean;

/**
 * The order statuses the order screens tell apart, in the order an order passes through them;
 * getStatus() is the number Order.getStatus() carries.
 */
public enum OrderStatusEnum {
    /**
     * The numbers run 1 to 5 in the order shown and must match what Order.getStatus() carries.
     */
    RESERVEING(1),
    TECH_LEAVED(2),
    TECH_ARIVED(3),
    SERVICEING(4),
    FINISHED(5);

    private final int status;

    OrderStatusEnum(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
