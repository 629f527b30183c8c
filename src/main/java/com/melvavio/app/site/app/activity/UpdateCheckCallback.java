/*
 * Answers SetActivity's version check with one of three outcomes. A non-SUCCESS status or missing
 * data toasts the server's message. Data with isNeedUpdate true is handed to UpdateHelper to offer
 * the newer version. Any other case shows the already-newest toast, and a failed call toasts the
 * generic server error.
 */
package com.melvavio.app.site.app.activity;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.AppResource;
import com.melvavio.app.site.model.GetAppResourceResponse;
import com.melvavio.app.site.util.UpdateHelper;

/**
 * Offers the newer version when there is one, else says this one is the newest.
 */
class UpdateCheckCallback extends Callback<GetAppResourceResponse> {

    private final SetActivity activity;

    UpdateCheckCallback(SetActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResponse(GetAppResourceResponse response) {
        // The data is read before the status check, but it is used only once the status is
        // SUCCESS.
        AppResource appResource = response.getData();
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus()) || appResource == null) {
            ToastUtil.show(activity, response.getMessage());
        } else if (appResource.isNeedUpdate()) {
            UpdateHelper.show(activity, appResource);
        } else {
            ToastUtil.show(activity, R.string.already_newest_version);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        ToastUtil.show(activity, R.string.unable_access_rest_api);
    }
}
