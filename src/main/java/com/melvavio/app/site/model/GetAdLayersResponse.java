/*
 * Response envelope that carries the home-page overlay banners as AdLayers data.
 */
package com.melvavio.app.site.model;

/**
 * 获得首页浮层的响应
 */
public class GetAdLayersResponse extends EResponse {
    private AdLayers data;

    public AdLayers getData() {
        return data;
    }

    public void setData(AdLayers data) {
        this.data = data;
    }
}
