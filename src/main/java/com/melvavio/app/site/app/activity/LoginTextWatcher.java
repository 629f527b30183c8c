package com.melvavio.app.site.app.activity;

import android.text.Editable;

import com.melvavio.app.lib.utils.AfterTextWatcher;

/**
 * Re-checks the login page's buttons whenever the phone or the code changes.
 */
class LoginTextWatcher extends AfterTextWatcher {

    private final LoginActivity activity;

    LoginTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this watcher, so the buttons depend on both texts, not only the one
        // edited.
        activity.updateButtonStates();
    }
}
