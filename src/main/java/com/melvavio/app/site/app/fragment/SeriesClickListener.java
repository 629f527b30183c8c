/*
 * Opens the car models of the tapped series. They are added over the current content, keyed by the
 * fragment's selected brand and that series.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.site.R;
import com.melvavio.app.site.app.activity.CarModelSelectActivity;
import com.melvavio.app.site.model.CarSeries;

/**
 * A series opens its car models over the brands.
 */
class SeriesClickListener implements AdapterView.OnItemClickListener {
    private final BrandSeriesFragment fragment;

    SeriesClickListener(BrandSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getItemAtPosition counts header rows itself, so no offset is needed here. The next line
        // requires the fragment to be attached to a CarModelSelectActivity; any other host fails
        // the cast.
        CarSeries series = (CarSeries) parent.getItemAtPosition(position);
        ((CarModelSelectActivity) fragment.getActivity()).addFragment(R.id.content,
                CarModelsFragment.newInstance(fragment.selectedBrand, series), "carModelsFragment");
    }
}
