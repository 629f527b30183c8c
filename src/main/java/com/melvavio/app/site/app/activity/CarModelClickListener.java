package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the car line, handled by the activity's onClick.
 */
class CarModelClickListener extends DebouncingOnClickListener {

    private final HomeMaintainActivity target;

    CarModelClickListener(HomeMaintainActivity$$ViewBinder<?> binder, HomeMaintainActivity target) {
        // The binder is not kept. The debouncing base drops quick repeat taps before doClick, and
        // all branching is in onClick.
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
