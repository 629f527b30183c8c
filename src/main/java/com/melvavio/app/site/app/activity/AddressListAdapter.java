/*
 * ItemAdapter of Baidu place suggestions whose rows each get a fresh binder that holds no
 * reference to the screen.
 */
package com.melvavio.app.site.app.activity;

import android.app.Activity;
import android.view.LayoutInflater;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.AddressSuggestionViewBinder;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;

/**
 * Place suggestions for the detailed address, each row bound by an AddressSuggestionViewBinder.
 */
class AddressListAdapter extends ItemAdapter<SuggestionResult.SuggestionInfo> {

    AddressListAdapter(Activity activity, LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected BaseViewBinder<SuggestionResult.SuggestionInfo> createViewBinder() {
        // The binder takes no arguments, so row taps are handled by the list's item listener, not
        // by the binder.
        return new AddressSuggestionViewBinder();
    }
}
