/*
 * One city with an id, parent id, name and its list of districts. toString returns region_name, so
 * list widgets that call toString show the city name directly, or null if it is unset.
 */
package com.melvavio.app.site.model;

import java.util.ArrayList;

/**
 * 城市对象
 */
public class City {
    /**
     * Typed as ArrayList rather than List, so anything assigned must be an ArrayList.
     */
    private ArrayList<District> districts;
    private String id;
    private String parent_id;
    private String region_name;

    public ArrayList<District> getDistricts() {
        return districts;
    }

    public String getId() {
        return id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setDistricts(ArrayList<District> districts) {
        this.districts = districts;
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
