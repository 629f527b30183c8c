/*
 * Receives map place suggestions for the address typed on CommonAddressAddActivity. A null result
 * or an empty suggestion list clears the address list through the activity. Otherwise the
 * suggestions replace the adapter's items and part2 is made visible.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.melvavio.app.lib.utils.CollectionUtil;

/**
 * Shows the places found for the typed address under the form; with none the list closes.
 */
class SuggestionResultListener implements OnGetSuggestionResultListener {

    private final CommonAddressAddActivity activity;

    SuggestionResultListener(CommonAddressAddActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        if (result == null || !CollectionUtil.isNotEmpty(result.getAllSuggestions())) {
            activity.clearAddressList();
            return;
        }
        activity.addressAdapter.setItems(result.getAllSuggestions());
        activity.part2.setVisibility(View.VISIBLE);
    }
}
