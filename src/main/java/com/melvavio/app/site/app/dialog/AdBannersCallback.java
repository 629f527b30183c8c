/*
 * Replaces AdDialog's banners with the ad layers fetched from the server. Only a non-null SUCCESS
 * reply with data is used, and only while the dialog still has its adViewPager. In every other
 * case the banners already shown stay as they are.
 */
package com.melvavio.app.site.app.dialog;

import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.GetAdLayersResponse;

/**
 * Shows the ad layers fetched from the server in place of the cached ones.
 */
class AdBannersCallback extends Callback<GetAdLayersResponse> {

    private final AdDialog dialog;

    AdBannersCallback(AdDialog dialog) {
        super(dialog);
        this.dialog = dialog;
    }

    @Override
    public void onResponse(GetAdLayersResponse response) {
        if (response != null && ServiceResponse.Status.SUCCESS.equals(response.getStatus())
                && response.getData() != null && dialog.adViewPager != null) {
            dialog.showBanners(response.getData().getAdLayers());
        }
    }
}
