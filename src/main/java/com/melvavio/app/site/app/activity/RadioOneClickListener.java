package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on the main screen's tab radio one goes to its onClick.
 */
class RadioOneClickListener extends DebouncingOnClickListener {

    private final MainActivity target;

    RadioOneClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The base class drops a tap that follows another too quickly. All tabs share this
        // onClick.
        target.onClick(v);
    }
}
