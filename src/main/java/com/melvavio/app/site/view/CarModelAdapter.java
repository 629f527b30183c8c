/*
 * Adapts a list of ConsumerCarModel items; its one change to ItemAdapter is choosing
 * PopWindowCarModelViewBinder as the row binder.
 */
package com.melvavio.app.site.view;

import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.PopWindowCarModelViewBinder;
import com.melvavio.app.site.model.ConsumerCarModel;

class CarModelAdapter extends ItemAdapter<ConsumerCarModel> {

    CarModelAdapter(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Each call returns a new binder.
     */
    @Override
    protected BaseViewBinder<ConsumerCarModel> createViewBinder() {
        return new PopWindowCarModelViewBinder();
    }
}
