package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A tap on the row's checkbox area goes to the binder's onClick.
 */
class CheckboxContainerClickListener extends DebouncingOnClickListener {

    private final CommonAddressViewBinder target;

    CheckboxContainerClickListener(CommonAddressViewBinder target) {
        this.target = target;
    }

    /**
     * Being debounced, a tap that comes right after another is dropped before it reaches doClick.
     */
    @Override
    public void doClick(View v) {
        target.onClick();
    }
}
