/*
 * The region list of a city-district response, read only.
 */
package com.melvavio.app.site.model;

import java.util.ArrayList;

public class RegionCityDistrictResponseData {

    private ArrayList<Region> region;

    public ArrayList<Region> getRegion() {
        return region;
    }

}
