/*
 * Holds one available coupon's code, expiry, package name and target items, all as strings.
 * toString returns the package name, so widgets that render items with toString show that name, or
 * null if it is unset.
 */
package com.melvavio.app.site.model;

/**
 * 可用优惠券的网络数据结构
 */
public class AvailableCoupon {
    private String code;
    /**
     * Kept as the raw string received; no date parsing happens here.
     */
    private String expireTime;
    private String packageName;
    private String targetItems;

    public String getCode() {
        return code;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTargetItems() {
        return targetItems;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTargetItems(String targetItems) {
        this.targetItems = targetItems;
    }

    @Override
    public String toString() {
        return packageName;
    }
}
