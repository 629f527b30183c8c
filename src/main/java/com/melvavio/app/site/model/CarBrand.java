/*
 * One car brand with a numeric id, a name, a small logo URL and its list of series. The same type
 * fills both BrandData's grouped map and its hot-brand list.
 */
package com.melvavio.app.site.model;

import java.util.List;

public class CarBrand {
    private int id;
    private String name;
    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<CarSeries> serials;
    private String smallLogo;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CarSeries> getSerials() {
        return serials;
    }

    public String getSmallLogo() {
        return smallLogo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSerials(List<CarSeries> serials) {
        this.serials = serials;
    }

    public void setSmallLogo(String smallLogo) {
        this.smallLogo = smallLogo;
    }
}
