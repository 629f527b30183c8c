package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the service notice, handled by the activity's onClick.
 */
class AddServiceNoticeClickListener extends DebouncingOnClickListener {

    private final AddServiceActivity target;

    /**
     * The binder is not kept. Rapid repeat clicks are dropped by the debouncing base before
     * reaching onClick.
     */
    AddServiceNoticeClickListener(AddServiceActivity$$ViewBinder<?> binder, AddServiceActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
