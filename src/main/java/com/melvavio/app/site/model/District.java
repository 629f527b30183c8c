/*
 * One county or district with an id, parent id and name. toString returns region_name, so list
 * widgets that render items with toString show the name, or null if it is unset.
 */
package com.melvavio.app.site.model;

/**
 * 县区对象
 */
public class District {
    private String id;
    private String parent_id;
    private String region_name;

    public String getId() {
        return id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    @Override
    public String toString() {
        return region_name;
    }
}
