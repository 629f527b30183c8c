package com.melvavio.app.site.app.activity;

import android.text.Editable;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.melvavio.app.lib.utils.AfterTextWatcher;

/**
 * Typing a detailed address asks for places of that name in the chosen city; an empty field closes
 * the suggestions. Text that is one of the shown suggestions was picked from them, not typed.
 */
class ConcreteAddressWatcher extends AfterTextWatcher {

    private final CommonAddressAddActivity activity;

    ConcreteAddressWatcher(CommonAddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        // An empty field clears the suggestions and sends no request.
        if (keyword.length() == 0) {
            activity.clearAddressList();
            return;
        }
        // Setting a picked suggestion's key into the field fires this watcher too. A match with a
        // shown key stops a second search for the same text.
        for (int i = 0; i < activity.addressAdapter.getCount(); i++) {
            if (keyword.equals(((SuggestionResult.SuggestionInfo) activity.addressAdapter.getItem(i)).key)) {
                return;
            }
        }
        // The search is limited to the city in the hidden field. The "" + form turns its text into
        // a String.
        activity.suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .city("" + activity.cityHidden.getText()).keyword(keyword));
    }
}
