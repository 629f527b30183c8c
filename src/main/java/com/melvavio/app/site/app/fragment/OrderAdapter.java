/*
 * Adapter for the home-maintenance order list, drawing each order through a DoorMaintainViewBinder
 * that is given the fragment's activity.
 */
package com.melvavio.app.site.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.DoorMaintainViewBinder;
import com.melvavio.app.site.model.OrderBasic;

/**
 * The consumer's home-maintenance orders, one DoorMaintainViewBinder row each.
 */
class OrderAdapter extends ItemAdapter<OrderBasic> {

    private final DoorMaintainFragment fragment;

    OrderAdapter(DoorMaintainFragment fragment, LayoutInflater inflater) {
        super(inflater);
        this.fragment = fragment;
    }

    @Override
    protected BaseViewBinder<OrderBasic> createViewBinder() {
        // The activity is read when the binder is made, so it is null if the fragment is detached
        // at that moment.
        return new DoorMaintainViewBinder(fragment.getActivity());
    }
}
