/*
 * Handles the app-resource response: on success it stores the data on the home fragment and asks
 * the fragment to offer an update.
 */
package com.melvavio.app.site.app.fragment;

import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.GetAppResourceResponse;

/**
 * Keeps the version information and offers the update when it is due.
 */
class UpdateCallback extends Callback<GetAppResourceResponse> {

    private final HomeFragment fragment;

    UpdateCallback(HomeFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(GetAppResourceResponse response) {
        if (response != null && ServiceResponse.Status.SUCCESS.equals(response.getStatus())
                && response.getData() != null) {
            // The field is assigned before showUpdateIfNeed runs. A failed or empty response
            // leaves any earlier appResource in place and offers nothing.
            fragment.appResource = response.getData();
            fragment.showUpdateIfNeed();
        }
    }
}
