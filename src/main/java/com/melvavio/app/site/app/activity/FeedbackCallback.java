/*
 * Handles the reply to a feedback submission. A success status opens FeedbackSuccessActivity and
 * finishes the form. Any other status shows the server's message and keeps the form open. A
 * network failure shows a fixed error string.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.EResponse;
import com.melvavio.app.site.util.Navigator;

/**
 * Sent feedback leads to the success page in place of the form.
 */
class FeedbackCallback extends Callback<EResponse> {

    private final FeedbackActivity activity;

    FeedbackCallback(Context context, FeedbackActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(EResponse response) {
        // A status other than SUCCESS returns early, so the form stays open and can be sent again.
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            ToastUtil.show(activity, response.getMessage());
            return;
        }
        // The success page starts before the form finishes, so the user goes straight to it.
        Navigator.startActivity(activity, FeedbackSuccessActivity.class);
        activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {
        // Base failure handling runs first, then a fixed message is shown instead of the
        // throwable's text.
        super.onFailure(t);
        ToastUtil.show(activity, R.string.unable_access_rest_api);
    }
}
