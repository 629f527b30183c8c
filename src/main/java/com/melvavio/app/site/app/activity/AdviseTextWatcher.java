package com.melvavio.app.site.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Submit is enabled only while some advice is written.
 */
class AdviseTextWatcher implements TextWatcher {

    private final FeedbackActivity activity;

    AdviseTextWatcher(FeedbackActivity activity) {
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
        activity.submit.setEnabled(s.length() > 0);
    }
}
