/*
 * Handles the reply to MessageCenterActivity's read-all request. A SUCCESS reply changes nothing
 * on screen and a refusal toasts the server's message. A failed call toasts the generic
 * unable-to-reach-server string after the superclass has handled it.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.EResponse;

/**
 * The list already shows everything read; only a refusal is reported.
 */
class ReadAllCallback extends Callback<EResponse> {

    private final MessageCenterActivity activity;

    ReadAllCallback(Context context, MessageCenterActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(EResponse response) {
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            ToastUtil.show(activity, response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        // Only a toast is shown here; the list is left as it is.
        ToastUtil.show(activity, R.string.unable_access_rest_api);
    }
}
