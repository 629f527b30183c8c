/*
 * Handles the server's reply to creating an address on CommonAddressAddActivity. The reply
 * supplies only id and select, so the constructor keeps the city, district and street from the
 * form, and they are merged into a fresh ConsumerAddress on success. A failed status or missing
 * data only shows the server message and leaves the form open. HTTP and network failures show the
 * generic API error.
 */
package com.melvavio.app.site.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.ConsumerAddress;

/**
 * Answer to adding an address (the form hands this callback the add). Asked for a result, the form
 * returns the new address as "address"; otherwise it says the address was added. Then it closes.
 */
class AddressCreateCallback extends Callback<ServiceResponse<ConsumerAddress>> {

    private final CommonAddressAddActivity activity;
    private final String cityName;
    private final String districtName;
    private final String address;

    AddressCreateCallback(Context context, CommonAddressAddActivity activity, String cityName,
                          String districtName, String address) {
        // The context goes to Callback, so the loading state ends on it if it is a BaseActivity.
        super(context);
        this.activity = activity;
        this.cityName = cityName;
        this.districtName = districtName;
        this.address = address;
    }

    @Override
    public void onResponse(ServiceResponse<ConsumerAddress> response) {
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus()) || response.getData() == null) {
            ToastUtil.show(activity, response.getMessage());
            return;
        }
        // addForResult is read when the reply arrives, not when the request is sent.
        if (activity.addForResult) {
            ConsumerAddress added = new ConsumerAddress();
            added.setId(response.getData().getId());
            added.setSelect(response.getData().getSelect());
            added.setCityName(cityName);
            added.setDistrictName(districtName);
            added.setCustomerAddress(address);
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("address", added));
        } else {
            ToastUtil.show(activity, "添加地址成功");
        }
        // Both branches close the form; with addForResult set, the RESULT_OK and address set above
        // go back to the caller.
        activity.finish();
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        ToastUtil.show(activity, R.string.unable_access_rest_api);
    }
}
