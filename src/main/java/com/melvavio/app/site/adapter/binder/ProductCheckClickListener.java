package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click on a product row's checkbox area, handled by ProductViewBinder's onClick.
 */
class ProductCheckClickListener extends DebouncingOnClickListener {

    private final ProductViewBinder target;

    ProductCheckClickListener(ProductViewBinder target) {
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
