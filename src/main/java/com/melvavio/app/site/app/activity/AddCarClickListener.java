package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the add-car button, handled by the activity's onClick.
 */
class AddCarClickListener extends DebouncingOnClickListener {

    private final HomeMaintainActivity target;

    /**
     * The binder is not kept. The debouncing base drops rapid repeat clicks before doClick.
     */
    AddCarClickListener(HomeMaintainActivity$$ViewBinder<?> binder, HomeMaintainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
