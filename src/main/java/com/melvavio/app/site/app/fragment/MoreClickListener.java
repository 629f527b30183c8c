package com.melvavio.app.site.app.fragment;

import android.view.View;

/**
 * "More" in the hot activity header opens the page of all activities.
 */
class MoreClickListener implements View.OnClickListener {

    private final HomeFragment fragment;

    MoreClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Before home data loads there is no address, so the tap does nothing.
        if (fragment.homeData != null) {
            fragment.activityRouter.route(fragment.homeData.getHotActivityUrl());
        }
    }
}
