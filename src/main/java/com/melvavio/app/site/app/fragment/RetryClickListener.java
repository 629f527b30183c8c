package com.melvavio.app.site.app.fragment;

import android.view.View;

/**
 * A tap on the error view loads the fragment's data again.
 */
class RetryClickListener implements View.OnClickListener {

    private final BaseFragment fragment;

    RetryClickListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each tap starts a load; nothing here stops a second tap from starting another.
        fragment.loadData();
    }
}
