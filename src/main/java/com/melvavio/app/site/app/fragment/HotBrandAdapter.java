/*
 * List adapter for the hot-brand grid on the brand page, each CarBrand drawn by a
 * HotBrandViewBinder that ItemAdapter asks for.
 */
package com.melvavio.app.site.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.HotBrandViewBinder;
import com.melvavio.app.site.model.CarBrand;

class HotBrandAdapter extends ItemAdapter<CarBrand> {

    /**
     * Only the inflater reaches the base class; the fragment is not kept.
     */
    HotBrandAdapter(BrandSeriesFragment fragment, LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected BaseViewBinder<CarBrand> createViewBinder() {
        return new HotBrandViewBinder();
    }
}
