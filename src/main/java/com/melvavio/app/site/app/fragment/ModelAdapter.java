/*
 * List adapter for a series' car models, each CarModel row drawn by a CarModelViewBinder;
 * ModelsCallback fills it through setData.
 */
package com.melvavio.app.site.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.CarModelViewBinder;
import com.melvavio.app.site.model.CarModel;

class ModelAdapter extends ItemAdapter<CarModel> {

    ModelAdapter(CarModelsFragment fragment, LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected BaseViewBinder<CarModel> createViewBinder() {
        return new CarModelViewBinder();
    }
}
