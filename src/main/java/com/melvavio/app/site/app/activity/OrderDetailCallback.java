/*
 * Handles the order detail reply for OrderDetailActivity. A SUCCESS status shows the content and
 * fills it from the response. Any other status only toasts the server's message, leaving the
 * current view as it is. A failed call shows the network error view after the superclass's own
 * failure handling.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.OrderDetailResponse;

/**
 * The answer to orderApi.getOrderDetail: the order is shown, or the network error view.
 */
class OrderDetailCallback extends Callback<OrderDetailResponse> {

    private final OrderDetailActivity activity;

    OrderDetailCallback(Context context, OrderDetailActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(OrderDetailResponse response) {
        if (ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            // showContent runs before showOrderDetail; on a non-SUCCESS reply neither of them
            // runs.
            activity.showContent();
            activity.showOrderDetail(response);
        } else {
            ToastUtil.show(activity, response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        activity.showNetworkError();
    }
}
