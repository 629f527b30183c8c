/*
 * Booking result reduced to the order id returned for it.
 */
package com.melvavio.app.site.model;

/**
 * 商品预约响应数据
 */
public class CommitBookResponseData {
    /**
     * 预约成功标记
     */
    private int orderId;

    public int getOrderId() {
        return orderId;
    }

    /**
     * Any positive id is success. Zero, the default, or a negative id is failure.
     */
    public boolean isSuccess(){
        return orderId > 0;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
