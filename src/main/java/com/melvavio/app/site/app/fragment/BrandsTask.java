package com.melvavio.app.site.app.fragment;

import com.google.gson.Gson;
import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.BrandData;
import com.melvavio.app.site.model.GetBrandsResponse;
import com.melvavio.app.site.util.Preferences;

import retrofit2.Response;

/**
 * Loads the brands off the main thread and posts them to the fragment's handler. The last brand
 * list is kept in the preferences with its merge date; the server sends the brands again only when
 * its list is newer (needUpdate), otherwise the kept list is shown. Without an answer the kept
 * list, if any, is shown.
 */
class BrandsTask implements Runnable {
    private static final String CACHE_KEY = "brand_data";

    private final BrandSeriesFragment fragment;

    BrandsTask(BrandSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Gson gson = new Gson();
        // Null when nothing is cached yet, and then no merge date is sent.
        BrandData data = gson.fromJson(Preferences.getString(CACHE_KEY), BrandData.class);
        try {
            Response<GetBrandsResponse> response =
                    ApiService.carService.getBrands(data != null ? data.getMergeDate() : null).execute();
            GetBrandsResponse body = response.body();
            // Only a successful answer flagged needUpdate replaces and stores the list. Any other
            // answer keeps the cached one.
            if (body != null && ServiceResponse.Status.SUCCESS.equals(body.getStatus())
                    && body.getData() != null && body.getData().needUpdate()) {
                data = body.getData();
                Preferences.putString(CACHE_KEY, gson.toJson(data));
            }
        } catch (Exception e) {
            Logger.log("BrandsTask", "brands not loaded: " + e);
        }
        // Always posted, even with null data when nothing was cached or loaded.
        fragment.handler.obtainMessage(0, data).sendToTarget();
    }
}
