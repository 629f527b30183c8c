/*
 * Handles AddServiceActivity's product list reply. A null reply, a non-SUCCESS status or missing
 * data all end at the network error view, and the server's message is toasted whenever a reply
 * exists. On success the data and its product list are stored on the activity and the products are
 * checked against selectedProductIds. The list then goes to the adapter and the confirm button is
 * updated before the content is shown.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.GetHomeMaintainDataResponse;
import com.melvavio.app.site.model.Product;

/**
 * Answer to AddServiceActivity's product list request: the products already chosen are shown
 * checked.
 */
class ProductListCallback extends Callback<GetHomeMaintainDataResponse> {

    private final AddServiceActivity activity;

    ProductListCallback(Context context, AddServiceActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(GetHomeMaintainDataResponse response) {
        if (response == null || !ServiceResponse.Status.SUCCESS.equals(response.getStatus())
                || response.getData() == null) {
            if (response != null) {
                ToastUtil.show(activity, response.getMessage());
            }
            activity.showNetworkError();
            return;
        }
        activity.homeMaintainData = response.getData();
        activity.products = activity.homeMaintainData.getProductList();
        if (activity.products != null) {
            for (Product product : activity.products) {
                // The checked state is set from selectedProductIds on every load, so a product
                // whose id is not in the set comes out unchecked.
                product.setChecked(activity.selectedProductIds.contains(product.getId()));
            }
        }
        activity.productAdapter.setItems(activity.products);
        activity.updateConfirmButton();
        activity.showContent();
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        activity.showNetworkError();
    }
}
