/*
 * Supplies HomeMaintainActivity's product list with one ProductViewBinder per row. Each binder
 * gets the activity's shared checkedChangeListener and the activity itself.
 */
package com.melvavio.app.site.app.activity;

import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.ProductViewBinder;
import com.melvavio.app.site.model.Product;

/**
 * Product rows of HomeMaintainActivity, with its checkbox listener and its price policy.
 */
class ProductListAdapter extends ItemAdapter<Product> {

    private final HomeMaintainActivity activity;

    ProductListAdapter(HomeMaintainActivity activity, LayoutInflater inflater) {
        super(inflater);
        this.activity = activity;
    }

    @Override
    protected BaseViewBinder<Product> createViewBinder() {
        // activity.checkedChangeListener is read each time a binder is created, so a row gets
        // whatever the field holds at that moment.
        return new ProductViewBinder(activity.checkedChangeListener, activity);
    }
}
