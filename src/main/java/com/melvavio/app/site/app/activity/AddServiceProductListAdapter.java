/*
 * Supplies ItemAdapter with product rows whose binders are built around the owning
 * AddServiceActivity.
 */
package com.melvavio.app.site.app.activity;

import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.ProductViewBinder;
import com.melvavio.app.site.model.Product;

/**
 * Product rows of AddServiceActivity, which listens to their checkboxes itself.
 */
class AddServiceProductListAdapter extends ItemAdapter<Product> {

    private final AddServiceActivity activity;

    AddServiceProductListAdapter(AddServiceActivity activity, LayoutInflater inflater) {
        super(inflater);
        this.activity = activity;
    }

    @Override
    protected BaseViewBinder<Product> createViewBinder() {
        // Every binder gets the same activity instance, so checkbox changes from any row reach
        // that one screen.
        return new ProductViewBinder(activity);
    }
}
