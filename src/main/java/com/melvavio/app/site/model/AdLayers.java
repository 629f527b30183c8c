/*
 * Holds the list of home-page overlay banners from a response body. The list is null until set.
 */
package com.melvavio.app.site.model;

import java.util.List;

/**
 * 获得首页浮层
 */
public class AdLayers {
    private List<AppBanner> adLayers;

    public List<AppBanner> getAdLayers() {
        return adLayers;
    }

    public void setAdLayers(List<AppBanner> adLayers) {
        this.adLayers = adLayers;
    }
}
