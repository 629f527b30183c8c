/*
 * Handles the answer to a brand-detail request. A usable brand goes to
 * BrandSeriesFragment.deliverBrandDetail. A refusal or a failed call becomes a toast, shown only
 * while the fragment has an activity.
 */
package com.melvavio.app.site.app.fragment;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.CarBrand;

/**
 * Shows the tapped brand with its series in the drawer; a refusal shows the server's message.
 */
class SeriesCallback extends Callback<ServiceResponse<CarBrand>> {
    private final BrandSeriesFragment fragment;

    SeriesCallback(BrandSeriesFragment fragment, BrandSeriesFragment host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ServiceResponse<CarBrand> response) {
        // Success needs all three: a response, a SUCCESS status and non-null data. A SUCCESS
        // response with null data falls through to the message toast.
        if (response != null && ServiceResponse.Status.SUCCESS.equals(response.getStatus()) && response.getData() != null) {
            BrandSeriesFragment.deliverBrandDetail(fragment, response.getData());
        } else if (response != null && fragment.getActivity() != null) {
            ToastUtil.show(fragment.getActivity(), response.getMessage());
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // The base handling runs first. The generic access-failure toast follows only if the
        // fragment is still attached.
        super.onFailure(t);
        if (fragment.getActivity() != null) {
            ToastUtil.show(fragment.getActivity(), R.string.unable_access_rest_api);
        }
    }
}
