/*
 * Handles the province, city and district reply for CommonAddressAddActivity. On SUCCESS with
 * data, Gson turns the data into JSON, which is stored under the threeHierarchyData preference.
 * The static hasCache flag is then set, and the region picker opens with the same data. A refusal
 * or missing data only toasts the server's message, and a failed call toasts the generic server
 * error.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.RegionCityDistrictResponse;
import com.melvavio.app.site.util.Preferences;

/**
 * The provinces, cities and districts arrived: they are cached under threeHierarchyData and the
 * district picker is built from them.
 */
class RegionFetchCallback extends Callback<RegionCityDistrictResponse> {

    private final CommonAddressAddActivity activity;

    RegionFetchCallback(Context context, CommonAddressAddActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(RegionCityDistrictResponse response) {
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus()) || response.getData() == null) {
            ToastUtil.show(activity, response.getMessage());
            return;
        }
        Preferences.putString("threeHierarchyData", new Gson().toJson(response.getData()));
        CommonAddressAddActivity.hasCache = true;
        activity.showRegionPicker(response.getData());
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        ToastUtil.show(activity, R.string.unable_access_rest_api);
    }
}
