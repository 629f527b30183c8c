/*
 * Handles the reply to HomeMaintainActivity's maintenance data request. A success stores the data
 * on the activity; other statuses show the server's message. After any reply, even a null one, the
 * activity redraws. A network failure shows the error view instead.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.GetHomeMaintainDataResponse;

/**
 * Answer to HomeMaintainActivity's maintenance data request: the data goes to the activity, which
 * shows it.
 */
class MaintainDataCallback extends Callback<GetHomeMaintainDataResponse> {

    private final HomeMaintainActivity activity;

    MaintainDataCallback(Context context, HomeMaintainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(GetHomeMaintainDataResponse response) {
        // A null response skips both branches but still reaches the redraw below.
        if (response != null) {
            if (ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
                // On success the field is replaced outright; on any other status it keeps its
                // earlier value.
                activity.maintainData = response.getData();
            } else {
                ToastUtil.show(activity, response.getMessage());
            }
        }
        // The redraw runs after every response, so the screen reflects whatever maintainData holds
        // now.
        activity.refreshHomeData();
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        // Failure leads only to the error view; refreshHomeData is not called on this path.
        activity.showNetworkError();
    }
}
