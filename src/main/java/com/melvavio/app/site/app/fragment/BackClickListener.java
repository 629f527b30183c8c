package com.melvavio.app.site.app.fragment;

import android.view.View;

/**
 * The header's back button goes to the fragment's onBack.
 */
class BackClickListener implements View.OnClickListener {

    private final BaseHeaderFragment fragment;

    BackClickListener(BaseHeaderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The header button does exactly what the fragment's onBack does.
        fragment.onBack();
    }
}
