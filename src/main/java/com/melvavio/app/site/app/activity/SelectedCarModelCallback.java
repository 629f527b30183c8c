/*
 * Handles the reply to HomeMaintainActivity's car model change. Only after a SUCCESS reply does
 * the activity's carModelId switch to the chosen model and the maintenance data get requested
 * again. A refusal shows the server's message in an alert dialog and leaves the current model in
 * place. A null reply is ignored, and a failed call toasts the generic server error.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.app.dialog.AlertDialogBuilder;
import com.melvavio.app.site.model.CarModel;

/**
 * Answer to selecting a new car model on HomeMaintainActivity: once the server has taken it, the
 * list is loaded for that model.
 */
class SelectedCarModelCallback extends Callback<ServiceResponse> {

    private final HomeMaintainActivity activity;
    private final CarModel carModel;

    SelectedCarModelCallback(Context context, HomeMaintainActivity activity, CarModel carModel) {
        super(activity);
        this.activity = activity;
        this.carModel = carModel;
    }

    @Override
    public void onResponse(ServiceResponse response) {
        if (response != null) {
            if (ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
                // The new id is assigned before requestMaintainData is called, so it is already in
                // place when the new request starts.
                activity.carModelId = carModel.getId();
                activity.requestMaintainData();
            } else {
                AlertDialogBuilder.with(activity)
                        .setMessage(response.getMessage())
                        .create().show();
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        ToastUtil.show(activity, R.string.unable_access_rest_api);
    }
}
