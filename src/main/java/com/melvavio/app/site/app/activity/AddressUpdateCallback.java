package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.ConsumerAddress;

/**
 * Answer to updating an address (the form hands this callback the update): the form says so and
 * closes, and the list reloads when it is back.
 */
class AddressUpdateCallback extends Callback<ServiceResponse<ConsumerAddress>> {

    private final CommonAddressAddActivity activity;

    AddressUpdateCallback(Context context, CommonAddressAddActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(ServiceResponse<ConsumerAddress> response) {
        // Unlike the create callback, only the status decides here; a null data is fine.
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            ToastUtil.show(activity, response.getMessage());
            return;
        }
        ToastUtil.show(activity, "修改地址成功");
        // No result is set, so the caller receives RESULT_CANCELED.
        activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        // The form stays open with the edited values.
        ToastUtil.show(activity, R.string.unable_access_rest_api);
    }
}
