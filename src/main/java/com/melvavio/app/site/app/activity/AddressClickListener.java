package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on the address line, handled by the activity's onClick.
 */
class AddressClickListener extends DebouncingOnClickListener {

    private final CommitBookActivity target;

    /**
     * The binder is not kept. The debouncing base drops rapid repeat clicks before doClick.
     */
    AddressClickListener(CommitBookActivity$$ViewBinder<?> binder, CommitBookActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
