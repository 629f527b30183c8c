package com.melvavio.app.site.app.activity;

import android.view.View;

/**
 * The header's back button finishes the screen unless the screen handles back itself.
 */
class BackClickListener implements View.OnClickListener {

    private final BaseHeaderActivity activity;

    BackClickListener(BaseHeaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // interceptBack returning true means the screen handled back itself and stays open.
        if (!activity.interceptBack()) {
            activity.finish();
        }
    }
}
