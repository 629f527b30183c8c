package com.melvavio.app.site.app.activity;

import android.text.Editable;

import com.melvavio.app.lib.utils.AfterTextWatcher;

/**
 * Any change to a field of CommitBookActivity's form re-decides whether it can be committed.
 */
class InputTextWatcher extends AfterTextWatcher {

    private final CommitBookActivity activity;

    InputTextWatcher(CommitBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit of any watched field. Commit is enabled only while isFormComplete
        // holds.
        activity.commitTextView.setEnabled(activity.isFormComplete());
    }
}
