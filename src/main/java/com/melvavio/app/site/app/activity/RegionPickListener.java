/*
 * Turns the three wheel positions of the region picker into text on CommonAddressAddActivity. The
 * nested lists follow the picker's wheels: cities are indexed by province and city, districts by
 * province, city and district.
 */
package com.melvavio.app.site.app.activity;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melvavio.app.site.model.City;
import com.melvavio.app.site.model.District;
import com.melvavio.app.site.model.Region;

import java.util.ArrayList;

/**
 * The picked city and district are shown together and kept in the hidden fields that save reads.
 */
class RegionPickListener implements OptionsPickerView.OnOptionsSelectListener {

    private final CommonAddressAddActivity activity;
    private final ArrayList<ArrayList<City>> cities;
    private final ArrayList<ArrayList<ArrayList<District>>> districts;

    RegionPickListener(CommonAddressAddActivity activity, ArrayList<ArrayList<City>> cities,
                       ArrayList<ArrayList<ArrayList<District>>> districts, ArrayList<Region> regions) {
        this.activity = activity;
        this.cities = cities;
        this.districts = districts;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        // For example, positions 0, 2, 1 read cities[0][2] and districts[0][2][1]. The two names
        // are joined with no separator for the visible field, and each name is kept alone in its
        // hidden field.
        String cityName = cities.get(options1).get(options2).getRegion_name();
        String districtName = districts.get(options1).get(options2).get(options3).getRegion_name();
        activity.district.setText(cityName + districtName);
        activity.cityHidden.setText(cityName);
        activity.districtHidden.setText(districtName);
    }
}
