package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on the main screen's tab radio two goes to its onClick.
 */
class RadioTwoClickListener extends DebouncingOnClickListener {

    private final MainActivity target;

    RadioTwoClickListener(MainActivity$$ViewBinder<?> binder, MainActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        // The base class drops a tap that follows another too quickly. All tabs share this
        // onClick.
        target.onClick(v);
    }
}
