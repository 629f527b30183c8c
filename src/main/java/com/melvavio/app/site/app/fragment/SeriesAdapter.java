/*
 * Adapts a list of CarSeries items for the brand-series list. Each row is bound by a
 * SeriesViewBinder, and the inflater goes to ItemAdapter.
 */
package com.melvavio.app.site.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.SeriesViewBinder;
import com.melvavio.app.site.model.CarSeries;

class SeriesAdapter extends ItemAdapter<CarSeries> {

    SeriesAdapter(BrandSeriesFragment fragment, LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected BaseViewBinder<CarSeries> createViewBinder() {
        // Each call returns a new binder, so no row-binding state is kept here.
        return new SeriesViewBinder();
    }
}
