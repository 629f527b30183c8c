package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the service notice, handled by the activity's onClick.
 */
class ServiceNoticeClickListener extends DebouncingOnClickListener {

    private final HomeMaintainActivity target;

    ServiceNoticeClickListener(HomeMaintainActivity$$ViewBinder<?> binder, HomeMaintainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The base class drops a tap that follows another too quickly. The shared onClick receives
        // this view.
        target.onClick(v);
    }
}
