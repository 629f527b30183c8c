/*
 * Response envelope whose data holds the user's address list, added to the shared EResponse
 * fields.
 */
package com.melvavio.app.site.model;

/**
 * 获得用户的收货地址响应
 */
public class ConsumerAddressResponse extends EResponse {
    private ConsumerAddressResponseData data;

    public ConsumerAddressResponseData getData() {
        return data;
    }

    public void setData(ConsumerAddressResponseData data) {
        this.data = data;
    }
}
