package com.melvavio.app.lib.utils;

import android.text.TextWatcher;

/**
 * A TextWatcher that acts only once the text has changed.
 */
public abstract class AfterTextWatcher implements TextWatcher {

    /**
     * Both are empty, so subclasses implement only afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
