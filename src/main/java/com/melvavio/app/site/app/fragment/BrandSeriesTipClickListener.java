/*
 * Routes a tap on the bound tip view to the fragment's onClick, through ButterKnife's debouncing,
 * so quick repeat taps count once.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BrandSeriesTipClickListener extends DebouncingOnClickListener {
    private final BrandSeriesFragment target;

    BrandSeriesTipClickListener(BrandSeriesFragment$$ViewBinder binder, BrandSeriesFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick();
    }
}
