/*
 * Handles the reply to LoginActivity's telephone verification code request. A SUCCESS reply
 * changes nothing and a refusal toasts the server's message. A failed call toasts the network
 * error tip after the superclass's handling. Unlike the voice code reply, no countdown is stopped
 * here.
 */
package com.melvavio.app.site.app.activity;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.EResponse;

/**
 * The call notice is already shown when the request goes out; only a failure is reported here.
 */
class TelephoneVerifyCodeCallback extends Callback<EResponse> {

    private final LoginActivity activity;

    TelephoneVerifyCodeCallback(LoginActivity activity) {
        super(activity);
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
        ToastUtil.show(activity, R.string.network_error_tip);
    }
}
