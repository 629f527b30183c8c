/*
 * Holds a read-only list of regions, which may be null.
 */
package com.melvavio.app.site.model;

import java.util.List;

public class Regions {

    private List<Region> regions;

    public List<Region> getRegions() {
        return regions;
    }

}
