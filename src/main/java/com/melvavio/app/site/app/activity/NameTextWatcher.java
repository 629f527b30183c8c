package com.melvavio.app.site.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Save is enabled only while a name is filled in.
 */
class NameTextWatcher implements TextWatcher {

    private final SetNameActivity activity;

    NameTextWatcher(SetNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.save.setEnabled(s.length() > 0);
    }
}
