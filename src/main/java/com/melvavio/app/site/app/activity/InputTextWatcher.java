package com.melvavio.app.site.app.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Any change to a field of CommitBookActivity's form re-decides whether it can be committed.
 */
class InputTextWatcher implements TextWatcher {

    private final CommitBookActivity activity;

    InputTextWatcher(CommitBookActivity activity) {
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
        activity.commitTextView.setEnabled(activity.isFormComplete());
    }
}
