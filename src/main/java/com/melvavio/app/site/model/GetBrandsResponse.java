/*
 * Response envelope that carries BrandData with grouped brands and hot brands.
 */
package com.melvavio.app.site.model;

/**
 * 厂商品牌返回结果
 */
public class GetBrandsResponse extends EResponse {
    private BrandData data;

    public BrandData getData() {
        return data;
    }

    public void setData(BrandData data) {
        this.data = data;
    }
}
