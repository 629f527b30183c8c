package com.melvavio.app.site.app.activity;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.ConsumerAddress;
import com.melvavio.app.site.model.EResponse;

/**
 * The checked address became the default: the old default is unchecked and the new one checked.
 * A refusal puts the check boxes back as they were.
 */
class SelectAddressCallback extends Callback<EResponse> {

    private final CommonAddressActivity activity;
    private final ConsumerAddress item;

    SelectAddressCallback(CommonAddressActivity activity, ConsumerAddress item) {
        super(activity);
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onResponse(EResponse response) {
        if (ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            // set before the rows are bound again, so that unchecking the old default is not undone
            if (activity.selectedAddress != null) {
                activity.selectedAddress.setSelect(0);
            }
            // select is 1 for the default address and 0 otherwise. After a success only this item
            // holds 1.
            item.setSelect(1);
            activity.selectedAddress = item;
        } else {
            ToastUtil.show(activity, response.getMessage());
        }
        // Rebinding runs on every outcome. After a refusal, it puts the boxes back to the
        // unchanged select values.
        activity.addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        ToastUtil.show(activity, R.string.unable_access_rest_api);
        // On failure the boxes are also rebound from the unchanged select values.
        activity.addressAdapter.notifyDataSetChanged();
    }
}
