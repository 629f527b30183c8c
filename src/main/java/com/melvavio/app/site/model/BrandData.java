/*
 * Car brand data: brands grouped in a map keyed by string, a separate list of hot brands, and a
 * merge date with a status flag. needUpdate returns true only when mergeStatus is 1.
 */
package com.melvavio.app.site.model;

import java.util.List;
import java.util.Map;

/**
 * 品牌厂商数据
 */
public class BrandData {
    private Map<String, List<CarBrand>> brands;
    private List<CarBrand> hotBrands;
    private String mergeDate;
    /**
     * 1:需要升级
     */
    private int mergeStatus;

    public Map<String, List<CarBrand>> getBrands() {
        return brands;
    }

    public List<CarBrand> getHotBrands() {
        return hotBrands;
    }

    public String getMergeDate() {
        return mergeDate;
    }

    public boolean needUpdate() {
        return mergeStatus == 1;
    }

    public void setBrands(Map<String, List<CarBrand>> brands) {
        this.brands = brands;
    }

    public void setHotBrands(List<CarBrand> hotBrands) {
        this.hotBrands = hotBrands;
    }

    public void setMergeDate(String mergeDate) {
        this.mergeDate = mergeDate;
    }


}
