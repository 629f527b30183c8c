/*
 * Takes the car-model list answer for the models page. A failed status toasts the server message,
 * success fills modelAdapter, and a network failure toasts a fixed message.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.CarModel;
import com.melvavio.app.site.model.GetCarModelsResponse;

import java.util.List;

/**
 * Lists the series' car models; the tip to call the hotline shows only when there are none.
 */
class ModelsCallback extends Callback<GetCarModelsResponse> {
    private final CarModelsFragment fragment;

    ModelsCallback(CarModelsFragment fragment, CarModelsFragment host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(GetCarModelsResponse response) {
        // A null response returns silently; a failed one toasts only while the fragment is
        // attached.
        if (response == null || !ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            if (response != null && fragment.getActivity() != null) {
                ToastUtil.show(fragment.getActivity(), response.getMessage());
            }
            return;
        }
        // A missing data block passes null to setData.
        List<CarModel> models = response.getData() != null ? response.getData().getCarModels() : null;
        fragment.modelAdapter.setData(models);
        // The tip view may be absent; with 0 models it shows, and with 1 or more it hides.
        if (fragment.noCarModelTip != null) {
            fragment.noCarModelTip.setVisibility(fragment.modelAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // The base class handles the failure first, then the toast follows if still attached.
        super.onFailure(t);
        if (fragment.getActivity() != null) {
            ToastUtil.show(fragment.getActivity(), R.string.unable_access_rest_api);
        }
    }
}
