/*
 * Serializable local copy of home-page overlay banners, with a server time string and the local
 * time the data was fetched. moreThan24h compares that fetch time with the current clock to decide
 * whether the copy is stale.
 */
package com.melvavio.app.site.model;

import java.io.Serializable;
import java.util.List;

/**
 * 本地缓存的首页浮层数据
 */
public class AdLayersCache implements Serializable {

    /**
     * 24 hours in milliseconds: 1000*60*60*24 = 86,400,000.
     */
    private static final long MAX_TIME = 1000 * 60 * 60 * 24;

    /**
     * 首页浮层
     */
    private List<AppBanner> adLayers;

    /**
     * 系统时间
     */
    private String systemTime;

    /**
     * 获取到数据时的时间
     */
    private long time;

    public List<AppBanner> getAdLayers() {
        return adLayers;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public long getTime() {
        return time;
    }

    /**
     * 数据是否超过24小时
     */
    public boolean moreThan24h() {
        long current = System.currentTimeMillis();
        // The test is strictly greater, so data fetched exactly 86,400,000 ms ago still counts as
        // fresh. If time was never set it is 0, so the copy always counts as stale.
        return (current - time) > MAX_TIME;
    }

    public void setAdLayers(List<AppBanner> adLayers) {
        this.adLayers = adLayers;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
