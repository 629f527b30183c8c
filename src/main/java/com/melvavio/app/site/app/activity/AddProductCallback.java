package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.CheckProductData;
import com.melvavio.app.site.model.CheckProductResponse;

/**
 * Answer to the server's check of a product added on AddServiceActivity: a passed check adds it,
 * otherwise the reason is shown and the row is unchecked again.
 */
class AddProductCallback extends Callback<CheckProductResponse> {

    private final AddServiceActivity activity;

    /**
     * The context argument is ignored. The activity itself is the owner whose loading state ends.
     */
    AddProductCallback(Context context, AddServiceActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(CheckProductResponse response) {
        CheckProductData data = response == null ? null : response.getData();
        // Only a SUCCESS status with passFlag set adds the product. A non-null data implies a
        // non-null response, so getStatus() is safe here.
        if (data != null && ServiceResponse.Status.SUCCESS.equals(response.getStatus()) && data.isPassFlag()) {
            activity.selectProduct();
            return;
        }
        // The check's own message wins over the response message. With neither, the row is still
        // unchecked silently.
        if (data != null) {
            ToastUtil.show(activity, data.getMessage());
        } else if (response != null) {
            ToastUtil.show(activity, response.getMessage());
        }
        uncheck();
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        ToastUtil.show(activity, R.string.unable_access_rest_api);
        // HTTP and network failures also undo the tick, so the row never stays checked without a
        // passed check.
        uncheck();
    }

    /**
     * The product was never marked checked, so binding the rows again clears its checkbox.
     */
    private void uncheck() {
        activity.productAdapter.notifyDataSetChanged();
    }
}
