package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.model.EResponse;

/**
 * The answer to the splash screen's upload of the push registration id; nothing waits on it, so it
 * is only logged.
 */
class RegistrationCallback extends Callback<EResponse> {

    private final SplashActivity activity;

    RegistrationCallback(Context context, SplashActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(EResponse response) {
        // A null response is logged with a null status instead of failing.
        Logger.log(activity.getPageName(), "uploadRegistrationId: "
                + (response != null ? response.getStatus() : null));
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        // After the base class, the failure is only logged. Nothing is retried or shown to the
        // user.
        Logger.log(activity.getPageName(), "uploadRegistrationId failed: " + t);
    }
}
