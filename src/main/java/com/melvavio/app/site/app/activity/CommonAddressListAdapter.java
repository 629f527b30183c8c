/*
 * Supplies ConsumerAddress rows, creating for each one a CommonAddressViewBinder that is wired to
 * the owning CommonAddressActivity.
 */
package com.melvavio.app.site.app.activity;

import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.CommonAddressViewBinder;
import com.melvavio.app.site.model.ConsumerAddress;

/**
 * The consumer's addresses, each row bound by a CommonAddressViewBinder whose check box reports to
 * the list screen.
 */
class CommonAddressListAdapter extends ItemAdapter<ConsumerAddress> {

    /**
     * Kept so that each binder created later can read the activity's list view and mode.
     */
    private final CommonAddressActivity activity;

    CommonAddressListAdapter(CommonAddressActivity activity, LayoutInflater inflater) {
        super(inflater);
        this.activity = activity;
    }

    @Override
    protected BaseViewBinder<ConsumerAddress> createViewBinder() {
        // The list view and chooseAddressMode are read from the activity when the binder is
        // created, and the activity is passed twice, as two separate constructor arguments.
        return new CommonAddressViewBinder(activity.addressListView, activity.chooseAddressMode,
                activity, activity);
    }
}
