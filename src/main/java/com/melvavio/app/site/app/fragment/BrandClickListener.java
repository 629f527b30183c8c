/*
 * Item click listener for the hot-brand grid that hands the tapped brand's id to the fragment's
 * series loader.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.site.model.CarBrand;

/**
 * A hot brand loads that brand's series.
 */
class BrandClickListener implements AdapterView.OnItemClickListener {
    private final BrandSeriesFragment fragment;

    BrandClickListener(BrandSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be CarBrand; the id goes to loadSeries as its decimal string.
        CarBrand brand = (CarBrand) parent.getItemAtPosition(position);
        fragment.loadSeries(String.valueOf(brand.getId()));
    }
}
