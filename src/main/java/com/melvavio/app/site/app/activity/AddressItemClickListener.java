/*
 * Links the suggestion list under CommonAddressAddActivity's address field back to that field.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.sug.SuggestionResult;

/**
 * A tapped suggestion becomes the detailed address and the suggestions close.
 */
class AddressItemClickListener implements AdapterView.OnItemClickListener {

    private final CommonAddressAddActivity activity;

    AddressItemClickListener(CommonAddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items are SuggestionInfo, and key is the place text that gets copied.
        SuggestionResult.SuggestionInfo suggestion = (SuggestionResult.SuggestionInfo) parent.getItemAtPosition(position);
        activity.concreteAddress.setText(suggestion.key);
        // Puts the cursor at the end of the new text so that further typing continues after it.
        activity.concreteAddress.setSelection(activity.concreteAddress.length());
        activity.clearAddressList();
    }
}
