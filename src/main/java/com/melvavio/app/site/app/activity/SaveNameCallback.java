/*
 * Completes SetNameActivity's name and sex save. The values sent with the request are held here,
 * so they are applied only once the server accepts them. On SUCCESS they are written into the
 * activity's consumer, which is then stored as JSON under consumer_info. A success toast follows
 * and the page closes. A refusal toasts the server's message and leaves the page open.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.EResponse;
import com.melvavio.app.site.util.Preferences;

/**
 * A saved name and sex go into the stored consumer, and the page closes.
 */
class SaveNameCallback extends Callback<EResponse> {

    private final SetNameActivity activity;
    private final String name;
    private final String sex;

    SaveNameCallback(Context context, SetNameActivity activity, String name, String sex) {
        super(context);
        this.activity = activity;
        this.name = name;
        this.sex = sex;
    }

    @Override
    public void onResponse(EResponse response) {
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            ToastUtil.show(activity, response.getMessage());
            return;
        }
        activity.consumer.setName(name);
        activity.consumer.setSex(sex);
        // The consumer is stored after both fields change, so the saved copy holds the new name
        // and sex.
        Preferences.putString("consumer_info", new Gson().toJson(activity.consumer));
        ToastUtil.show(activity, R.string.save_success);
        activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        ToastUtil.show(activity, R.string.unable_access_rest_api);
    }
}
