/*
 * One object both answers the confirm dialog and receives the API reply. onConfirm shows loading
 * and enqueues the cancel request with this object as its callback, so onResponse or onFailure
 * follows. A success status reloads the order through the activity; any other status, or a
 * failure, shows a toast.
 */
package com.melvavio.app.site.app.activity;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.app.dialog.ConfirmListener;
import com.melvavio.app.site.model.EResponse;

/**
 * Confirming the cancel dialog cancels the reservation through the API; once the server has
 * cancelled it, the order is loaded again.
 */
class CancelReserveCallback extends Callback<EResponse> implements ConfirmListener {

    private final OrderDetailActivity activity;

    CancelReserveCallback(OrderDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.showLoading();
        // The order id is read from the activity at confirm time, so it is whichever order the
        // screen holds then.
        ApiService.orderApi.cancelReservation(activity.currentOrderId).enqueue(this);
    }

    @Override
    public void onResponse(EResponse response) {
        // Only the SUCCESS status reloads the order; any other status shows the server's message
        // instead.
        if (ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            activity.loadOrder();
        } else {
            ToastUtil.show(activity, response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Base Callback handling runs first, then the throwable's message is shown to the user.
        super.onFailure(t);
        ToastUtil.show(activity, t.getMessage());
    }
}
