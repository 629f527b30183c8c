package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the OK button under the selection, handled by the activity's onClick.
 */
class SelectedOkClickListener extends DebouncingOnClickListener {

    private final HomeMaintainActivity target;

    SelectedOkClickListener(HomeMaintainActivity$$ViewBinder<?> binder, HomeMaintainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The base class drops a tap that follows another too quickly. The shared onClick receives
        // this button's view.
        target.onClick(v);
    }
}
