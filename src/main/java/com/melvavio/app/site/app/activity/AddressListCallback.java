/*
 * Fills CommonAddressActivity's list from the server and records its default entry in
 * selectedAddress before the adapter is refreshed.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.ConsumerAddress;
import com.melvavio.app.site.model.ConsumerAddressResponse;

import java.util.List;

/**
 * Lists the consumer's addresses; the one with select 1 is the default.
 */
class AddressListCallback extends Callback<ConsumerAddressResponse> {

    private final CommonAddressActivity activity;

    AddressListCallback(Context context, CommonAddressActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(ConsumerAddressResponse response) {
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus()) || response.getData() == null) {
            ToastUtil.show(activity, response.getMessage());
            return;
        }
        List<ConsumerAddress> addresses = response.getData().getAddresses();
        // Reset first so that a default from an earlier load does not survive when the new list
        // has none.
        activity.selectedAddress = null;
        if (addresses != null) {
            for (ConsumerAddress address : addresses) {
                // The loop does not stop at a match, so if several entries have select 1, the last
                // one wins; for example, selects [1, 0, 1] pick the third.
                if (address.getSelect() == 1) {
                    activity.selectedAddress = address;
                }
            }
        }
        // On a failed status or a failure, this is never reached, and the old list and selection
        // stay.
        activity.addressAdapter.setItems(addresses);
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        ToastUtil.show(activity, R.string.unable_access_rest_api);
    }
}
