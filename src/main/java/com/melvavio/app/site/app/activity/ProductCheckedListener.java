package com.melvavio.app.site.app.activity;

import android.widget.CompoundButton;

import com.melvavio.app.site.model.Product;

/**
 * Checkbox of a product row on HomeMaintainActivity: the row's product is the checkbox's tag.
 * Checking selects it, unchecking drops it from the selection.
 */
class ProductCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final HomeMaintainActivity activity;

    ProductCheckedListener(HomeMaintainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Product product = (Product) buttonView.getTag();
        // A checkbox without a product tag is ignored.
        if (product == null) {
            return;
        }
        if (isChecked) {
            // The product's checked flag decides, not the box. A change that matches the flag does
            // nothing, so setting the box from the flag is not taken as a new selection.
            if (!product.isChecked()) {
                // selectCurrentProduct works on currentProduct, so it is set first.
                activity.currentProduct = product;
                activity.selectCurrentProduct();
            }
        } else if (product.isChecked()) {
            activity.selectedProducts.remove(product);
            product.setChecked(false);
            activity.refreshSelectedCount();
        }
    }
}
