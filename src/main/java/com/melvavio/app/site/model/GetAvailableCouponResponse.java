/*
 * Response envelope whose data wraps the list of available coupons, on top of EResponse.
 */
package com.melvavio.app.site.model;

public class GetAvailableCouponResponse extends EResponse {
    private AvailableCouponData data;

    public AvailableCouponData getData() {
        return data;
    }

    public void setData(AvailableCouponData data) {
        this.data = data;
    }
}
