/*
 * List adapter for the home page's hot activities; each AppBanner row is drawn by a
 * HotActivityViewBinder, which the ItemAdapter base asks for.
 */
package com.melvavio.app.site.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.HotActivityViewBinder;
import com.melvavio.app.site.model.AppBanner;

/**
 * 首页热门活动
 */
class HotActivityAdapter extends ItemAdapter<AppBanner> {

    /**
     * Only the inflater reaches the base class; the fragment is not kept.
     */
    HotActivityAdapter(HomeFragment fragment, LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected BaseViewBinder<AppBanner> createViewBinder() {
        return new HotActivityViewBinder();
    }
}
