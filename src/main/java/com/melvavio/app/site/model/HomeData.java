/*
 * Home-page content made of six AppBanner lists (top, menu, product, activity, ad and overlay), a
 * hot activity URL and an update time string. All six lists share the AppBanner type, so
 * checkStatus and checkNeedAuth work the same way for every list. Each list is null until set.
 */
package com.melvavio.app.site.model;

import java.util.List;

public class HomeData {
    private List<AppBanner> activityBanner;
    private List<AppBanner> adBanner;
    /**
     * Same element type as AdLayersCache's list, so this list can be stored there directly. The
     * update time string belongs to this overlay data.
     */
    private List<AppBanner> adLayers;
    /**
     * A single URL rather than a banner list, unlike the other entries.
     */
    private String hotActivityUrl;
    private List<AppBanner> menuBanner;
    private List<AppBanner> productBanner;
    private List<AppBanner> topBanner;
    /**
     * 首页浮层最新的更新时间
     */
    private String updateTime;

    public List<AppBanner> getActivityBanner() {
        return activityBanner;
    }

    public List<AppBanner> getAdBanner() {
        return adBanner;
    }

    public List<AppBanner> getAdLayers() {
        return adLayers;
    }

    public String getHotActivityUrl() {
        return hotActivityUrl;
    }

    public List<AppBanner> getMenuBanner() {
        return menuBanner;
    }

    public List<AppBanner> getProductBanner() {
        return productBanner;
    }

    public List<AppBanner> getTopBanner() {
        return topBanner;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setActivityBanner(List<AppBanner> activityBanner) {
        this.activityBanner = activityBanner;
    }

    public void setAdBanner(List<AppBanner> adBanner) {
        this.adBanner = adBanner;
    }

    public void setAdLayers(List<AppBanner> adLayers) {
        this.adLayers = adLayers;
    }

    public void setHotActivityUrl(String hotActivityUrl) {
        this.hotActivityUrl = hotActivityUrl;
    }

    public void setMenuBanner(List<AppBanner> menuBanner) {
        this.menuBanner = menuBanner;
    }

    public void setProductBanner(List<AppBanner> productBanner) {
        this.productBanner = productBanner;
    }

    public void setTopBanner(List<AppBanner> topBanner) {
        this.topBanner = topBanner;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
