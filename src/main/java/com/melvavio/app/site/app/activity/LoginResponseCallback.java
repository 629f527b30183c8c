package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.Consumer;
import com.melvavio.app.site.model.LoginEResponse;
import com.melvavio.app.site.model.LoginEResponseData;
import com.melvavio.app.site.util.Preferences;

/**
 * A login that succeeds stores the token (config_token, which makes the app count as logged in) and
 * the consumer, binds push to the user and returns; otherwise the server's reason is shown and the
 * login button is free again.
 */
class LoginResponseCallback extends Callback<LoginEResponse> {

    private final LoginActivity activity;

    LoginResponseCallback(Context context, LoginActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(LoginEResponse response) {
        // The dialog is closed and the button freed before the status is checked, so every reply
        // leaves the page usable again.
        activity.dismissLoadingDialog(activity);
        activity.login.setEnabled(true);
        LoginEResponseData data = response.getData();
        // A success with no data counts as a failure, and nothing is stored.
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus()) || data == null) {
            ToastUtil.show(activity, response.getMessage());
            return;
        }
        Preferences.putString("config_token", data.getToken());
        // A new consumer with only name and phone replaces any stored one, including its head
        // image fields.
        Consumer consumer = new Consumer();
        consumer.setName(data.getName());
        consumer.setTel(data.getPhone());
        Preferences.putString("consumer_info", new Gson().toJson(consumer));
        // Push is bound only after the token is stored.
        ApiService.bindJpush();
        activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        // The same reset as for a reply, but with a fixed network message.
        activity.dismissLoadingDialog(activity);
        activity.login.setEnabled(true);
        ToastUtil.show(activity, R.string.network_error_tip);
    }
}
