/*
 * List adapter for the home page's menu grid, drawing each AppBanner item through a
 * HomeMenuViewBinder.
 */
package com.melvavio.app.site.app.fragment;

import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.HomeMenuViewBinder;
import com.melvavio.app.site.model.AppBanner;

/**
 * 首页菜单
 */
class MenuAdapter extends ItemAdapter<AppBanner> {

    /**
     * Only the inflater reaches the base class; the fragment is not kept.
     */
    MenuAdapter(HomeFragment fragment, LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected BaseViewBinder<AppBanner> createViewBinder() {
        return new HomeMenuViewBinder();
    }
}
