/*
 * Reads the product stored on the tapped row and passes it to the adapter's item click listener.
 */
package com.melvavio.app.site.adpater;

import android.view.View;

import com.melvavio.app.site.R;
import com.melvavio.app.site.model.ServiceProduct;

/**
 * Click on an oil product row: the row carries its product under service_product_tag_key.
 */
class ProductClickListener implements View.OnClickListener {

    private final MaintainDetailSectionAdapter adapter;

    ProductClickListener(MaintainDetailSectionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ServiceProduct product = (ServiceProduct) v.getTag(R.id.service_product_tag_key);
        // If the row has no product under that key, or the adapter has no listener set, the tap
        // does nothing.
        if (product != null && adapter.itemClickListener != null) {
            adapter.itemClickListener.showOilModelPicker(product);
        }
    }
}
