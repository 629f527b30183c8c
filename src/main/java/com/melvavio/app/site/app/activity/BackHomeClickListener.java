package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the back-home button, handled by the activity's onClick.
 */
class BackHomeClickListener extends DebouncingOnClickListener {

    private final BookSuccessActivity target;

    BackHomeClickListener(BookSuccessActivity$$ViewBinder<?> binder, BookSuccessActivity target) {
        // The binder is not kept. Rapid repeat clicks are dropped by the debouncing base.
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // Calls the no-argument onClick, so the clicked view is not passed on.
        target.onClick();
    }
}
