/*
 * Handles the reply to CommitBookActivity's booking. Only a non-null SUCCESS reply whose data
 * reports success opens BookSuccessActivity and closes the booking page. Every other outcome
 * re-enables commitTextView so the user can submit again. A reply with a failure toasts its
 * message, a null reply shows nothing, and a failed call toasts the generic server error.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.CommitBookResponseData;
import com.melvavio.app.site.util.Navigator;

/**
 * Answer to CommitBookActivity's booking: a booked order opens BookSuccessActivity; otherwise the
 * reason is shown and the commit button works again.
 */
class SubmitBookCallback extends Callback<ServiceResponse<CommitBookResponseData>> {

    private final CommitBookActivity activity;

    SubmitBookCallback(Context context, CommitBookActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(ServiceResponse<CommitBookResponseData> response) {
        if (response != null && ServiceResponse.Status.SUCCESS.equals(response.getStatus())
                && response.getData() != null && response.getData().isSuccess()) {
            Navigator.startActivity(activity, BookSuccessActivity.class);
            activity.finish();
            return;
        }
        if (response != null) {
            ToastUtil.show(activity, response.getMessage());
        }
        // Re-enabling here and in onFailure covers every path that keeps the user on the booking
        // page.
        activity.commitTextView.setEnabled(true);
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        ToastUtil.show(activity, R.string.unable_access_rest_api);
        activity.commitTextView.setEnabled(true);
    }
}
