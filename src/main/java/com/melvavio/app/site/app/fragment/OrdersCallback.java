/*
 * Handles the order list answer for the home-maintenance page. Success hands the data to
 * showOrders, a failed status or network error toasts a message, and nothing happens once the
 * fragment is detached.
 */
package com.melvavio.app.site.app.fragment;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.OrderResponse;

/**
 * The answer to orders.getOrders: the orders, or with none the recommendations.
 */
class OrdersCallback extends Callback<OrderResponse> {

    private final DoorMaintainFragment fragment;

    /**
     * The first argument goes to the base Callback; the second is the fragment that gets the
     * results.
     */
    OrdersCallback(DoorMaintainFragment owner, DoorMaintainFragment fragment) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(OrderResponse response) {
        // A detached fragment has no activity for the toast or the list, so the answer is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        if (ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            fragment.showOrders(response.getData());
        } else {
            ToastUtil.show(fragment.getActivity(), response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        if (fragment.getActivity() != null) {
            // The throwable's own message is shown as it stands.
            ToastUtil.show(fragment.getActivity(), t.getMessage());
        }
    }
}
