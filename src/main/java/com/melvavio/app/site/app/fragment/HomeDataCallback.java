package com.melvavio.app.site.app.fragment;

import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.HomeData;

/**
 * Fills the home page with the city's data and handles its ad layers; a failed load shows the
 * error view. An answer that comes once the page is no longer shown is dropped: the page loads
 * again when it resumes.
 */
class HomeDataCallback extends Callback<ServiceResponse<HomeData>> {

    private final HomeFragment fragment;

    HomeDataCallback(HomeFragment fragment, HomeFragment host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ServiceResponse<HomeData> response) {
        // Checked before anything else, so neither data nor an error view is applied to a page
        // that is not resumed.
        if (!fragment.isResumed()) {
            return;
        }
        // A success that carries no data counts as failure and shows the error view.
        if (response != null && ServiceResponse.Status.SUCCESS.equals(response.getStatus())
                && response.getData() != null) {
            fragment.homeData = response.getData();
            fragment.bindHomeData();
            // Ad layers are handled only after the page is bound, from the same HomeData.
            fragment.handleAdLayers(fragment.homeData.getAdLayers(), fragment.homeData.getUpdateTime());
        } else {
            fragment.showError();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        fragment.showError();
    }
}
