package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the confirm button, handled by the activity's onClick.
 */
class ConfirmServiceClickListener extends DebouncingOnClickListener {

    private final AddServiceActivity target;

    ConfirmServiceClickListener(AddServiceActivity$$ViewBinder<?> binder, AddServiceActivity target) {
        // The binder is not kept. The debouncing base drops quick repeat taps, and onClick tells
        // the views apart.
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
