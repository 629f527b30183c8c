package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the commit button, handled by the activity's onClick.
 */
class CommitClickListener extends DebouncingOnClickListener {

    private final CommitBookActivity target;

    CommitClickListener(CommitBookActivity$$ViewBinder<?> binder, CommitBookActivity target) {
        // The binder is not kept. The debouncing base drops quick repeat taps before doClick.
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
