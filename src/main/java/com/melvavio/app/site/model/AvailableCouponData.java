/*
 * Wraps the list of available coupons from a coupon response. The list is null until set.
 */
package com.melvavio.app.site.model;

import java.util.List;

/**
 * 可用的优惠券
 */
public class AvailableCouponData {
    private List<AvailableCoupon> couponList;

    public List<AvailableCoupon> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<AvailableCoupon> couponList) {
        this.couponList = couponList;
    }
}
