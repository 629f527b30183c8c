/*
 * Adapts a list of AppBanner items for a list view: the inflater goes to ItemAdapter, and each row
 * is filled by a hot-activity binder.
 */
package com.melvavio.app.site.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.HotActivityViewBinder;
import com.melvavio.app.site.model.AppBanner;

/**
 * The recommended activities shown when there is no order, as hot-activity rows.
 */
class RecommendAdapter extends ItemAdapter<AppBanner> {

    RecommendAdapter(DoorMaintainFragment fragment, LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected BaseViewBinder<AppBanner> createViewBinder() {
        // Each call returns a new HotActivityViewBinder, so callers never share one binder
        // instance.
        return new HotActivityViewBinder();
    }
}
