package com.melvavio.app.site.app.activity;

import android.view.View;

/**
 * A tap on the error view loads the screen's data again.
 */
class RetryClickListener implements View.OnClickListener {

    private final BaseActivity activity;

    RetryClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each tap starts a new load. These taps are not debounced.
        activity.initData();
    }
}
