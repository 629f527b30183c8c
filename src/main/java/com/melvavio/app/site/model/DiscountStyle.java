/*
 * Describes one discount, either a named activity discount or a coupon with a code, plus its type,
 * price text and a used flag. Validity is decided by which field is filled, not by codeType.
 */
package com.melvavio.app.site.model;

import java.io.Serializable;

/**
 * 优惠: 活动优惠或优惠券
 */
public class DiscountStyle implements Serializable {

    private String code;
    private String codeType;
    private String discountPrice;
    private String name;
    private boolean used;

    public String getCode() {
        return code;
    }

    public String getCodeType() {
        return codeType;
    }

    /**
     * The price is kept as text, and there is no setter for it.
     */
    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getName() {
        return name;
    }

    public boolean isUsed() {
        return used;
    }

    /**
     * 有名称的活动优惠才可用
     */
    public boolean isValidActivityDiscount() {
        // Null and the empty string both fail the check. So name "" gives false, while any
        // one-character name gives true.
        return name != null && name.length() > 0;
    }

    /**
     * 有券码的优惠券才可用
     */
    public boolean isValidCoupon() {
        // This applies the same rule to code: a null or empty code is not a valid coupon, whatever
        // codeType says.
        return code != null && code.length() > 0;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
