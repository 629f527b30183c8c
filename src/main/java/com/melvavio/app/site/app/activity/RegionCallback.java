/*
 * Fills CitySettingsActivity's city list from the regions reply. Only a non-null SUCCESS reply
 * with data changes anything. Otherwise the list stays as it was.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.GetRegionsResponse;

/**
 * Lists the cities the service runs in, the current one marked.
 */
class RegionCallback extends Callback<GetRegionsResponse> {

    private final CitySettingsActivity activity;

    RegionCallback(Context context, CitySettingsActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(GetRegionsResponse response) {
        if (response != null && ServiceResponse.Status.SUCCESS.equals(response.getStatus())
                && response.getData() != null) {
            activity.regions = response.getData().getRegions();
            // selectCurrentRegion runs on the new regions before they reach the adapter, so the
            // rows are bound with the current one already marked.
            activity.selectCurrentRegion();
            activity.cityAdapter.setItems(activity.regions);
        }
    }
}
