/*
 * Serializable banner entry used by the home-page lists. It carries image URLs, prices, titles, a
 * tip and a target URL as strings, plus two integer flags. checkStatus and checkNeedAuth turn
 * those flags into booleans, so callers don't compare raw codes.
 */
package com.melvavio.app.site.model;

import java.io.Serializable;

public class AppBanner implements Serializable {
    /**
     * 本条数据是否可用
     */
    public static final int BANNER_STATUS_ENABLE = 0;

    /**
     * 需要授权
     */
    private static final int NEED_AUTH = 1;

    private String coverImg;
    private String greyImg;
    private String img;
    /**
     * Only the value 1 means authorization is needed. Any other value means it is not.
     */
    private int needAuth;
    /**
     * Prices are kept as the strings received, so no numeric parsing or rounding happens here.
     */
    private String originPrice;
    private String settlePrice;
    /**
     * 只有0是可用的
     */
    private int status;
    private String subtitle;
    private String subtitleExtra;
    private String tip;
    private String title;
    private String url;

    /**
     * True only for needAuth 1. A banner whose needAuth was never set returns false, because the
     * int defaults to 0.
     */
    public boolean checkNeedAuth() {
        return NEED_AUTH == needAuth;
    }

    /**
     * True only for status 0. A banner whose status was never set also counts as usable, because
     * the int defaults to 0; status 1 or any other value makes it unusable.
     */
    public boolean checkStatus() {
        return status == BANNER_STATUS_ENABLE;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getGreyImg() {
        return greyImg;
    }

    public String getImg() {
        return img;
    }

    public int getNeedAuth() {
        return needAuth;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getSettlePrice() {
        return settlePrice;
    }

    public int getStatus() {
        return status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitleExtra() {
        return subtitleExtra;
    }

    public String getTip() {
        return tip;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setGreyImg(String greyImg) {
        this.greyImg = greyImg;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNeedAuth(int needAuth) {
        this.needAuth = needAuth;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setSettlePrice(String settlePrice) {
        this.settlePrice = settlePrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSubtitleExtra(String subtitleExtra) {
        this.subtitleExtra = subtitleExtra;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
