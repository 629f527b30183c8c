/*
 * Response envelope that adds a product-check result to the shared EResponse fields. data is null
 * until set.
 */
package com.melvavio.app.site.model;

/**
 * 检查商品响应数据结构
 */
public class CheckProductResponse extends EResponse {
    private CheckProductData data;

    public CheckProductData getData() {
        return data;
    }

    public void setData(CheckProductData data) {
        this.data = data;
    }
}
