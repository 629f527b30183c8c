package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on "add" goes to the address list's onClick.
 */
class AddNewAddressClickListener extends DebouncingOnClickListener {

    private final CommonAddressActivity target;

    /**
     * The binder is not kept. Rapid repeat taps are dropped by the debouncing base class.
     */
    AddNewAddressClickListener(CommonAddressActivity$$ViewBinder<?> binder, CommonAddressActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.onClick(v);
    }
}
