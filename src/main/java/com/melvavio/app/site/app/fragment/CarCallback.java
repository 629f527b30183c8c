/*
 * Handles the answer to the car-model request made for a menu booking: success opens the menu item
 * kept in selectedBanner, and failure toasts the server message.
 */
package com.melvavio.app.site.app.fragment;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.CarModel;

/**
 * Once the chosen car model is the user's, the booking the menu item started goes on.
 */
class CarCallback extends Callback<ServiceResponse> {

    private final HomeFragment fragment;

    CarCallback(HomeFragment fragment, HomeFragment host, CarModel carModel) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ServiceResponse response) {
        // A null response does nothing at all, and the toast also needs the fragment attached.
        if (response != null && ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            // selectedBanner was set before the car model was picked, so the booking resumes with
            // the same item.
            fragment.bannerRouter.open(fragment.selectedBanner);
        } else if (response != null && fragment.getActivity() != null) {
            ToastUtil.show(fragment.getActivity(), response.getMessage());
        }
    }
}
