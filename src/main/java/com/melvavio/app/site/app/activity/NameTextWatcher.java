package com.melvavio.app.site.app.activity;

import android.text.Editable;

import com.melvavio.app.lib.utils.AfterTextWatcher;

/**
 * Save is enabled only while a name is filled in.
 */
class NameTextWatcher extends AfterTextWatcher {

    private final SetNameActivity activity;

    NameTextWatcher(SetNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace counts as filled; only an empty field disables save.
        activity.save.setEnabled(s.length() > 0);
    }
}
