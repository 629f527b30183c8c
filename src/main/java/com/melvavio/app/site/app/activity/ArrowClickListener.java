package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the car line's arrow, handled by the activity's onClick.
 */
class ArrowClickListener extends DebouncingOnClickListener {

    private final HomeMaintainActivity target;

    /**
     * The binder is not kept. Rapid repeat clicks are dropped by the debouncing base before
     * doClick.
     */
    ArrowClickListener(HomeMaintainActivity$$ViewBinder<?> binder, HomeMaintainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
