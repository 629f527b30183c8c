package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the login button, handled by the activity's onClick.
 */
class LoginClickListener extends DebouncingOnClickListener {

    private final HomeMaintainActivity target;

    LoginClickListener(HomeMaintainActivity$$ViewBinder<?> binder, HomeMaintainActivity target) {
        // The binder is not kept. The debouncing base drops quick repeat taps before doClick.
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
