package com.melvavio.app.site.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the login page's buttons whenever the phone or the code changes.
 */
class LoginTextWatcher implements TextWatcher {

    private final LoginActivity activity;

    LoginTextWatcher(LoginActivity activity) {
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
        activity.updateButtonStates();
    }
}
