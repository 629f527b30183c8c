/*
 * Adapts a list of Region objects for display, leaving the binding of each row to CityViewBinder.
 */
package com.melvavio.app.site.app.activity;

import android.app.Activity;
import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.CityViewBinder;
import com.melvavio.app.site.model.Region;

/**
 * 已开通城市
 */
class CityListAdapter extends ItemAdapter<Region> {

    /**
     * The activity argument is not stored; only the inflater is passed to ItemAdapter.
     */
    CityListAdapter(Activity activity, LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected BaseViewBinder<Region> createViewBinder() {
        // Each call returns a new binder built with no arguments.
        return new CityViewBinder();
    }
}
