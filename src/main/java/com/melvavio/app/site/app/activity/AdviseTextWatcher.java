/*
 * Watches FeedbackActivity's advice field and sets its submit button's state after every edit.
 */
package com.melvavio.app.site.app.activity;

import android.text.Editable;

import com.melvavio.app.lib.utils.AfterTextWatcher;

/**
 * Submit is enabled only while some advice is written.
 */
class AdviseTextWatcher extends AfterTextWatcher {

    private final FeedbackActivity activity;

    AdviseTextWatcher(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace counts: a single space gives length 1 and enables submit.
        activity.submit.setEnabled(s.length() > 0);
    }
}
