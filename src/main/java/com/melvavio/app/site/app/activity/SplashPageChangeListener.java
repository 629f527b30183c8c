/*
 * Toggles SplashActivity's expNow view as guide pages are selected. With an adapter count of 4 it
 * is shown at position 3 and hidden at positions 0 to 2.
 */
package com.melvavio.app.site.app.activity;

import android.support.v4.view.ViewPager;

import com.melvavio.app.site.util.ViewUtils;

/**
 * Shows the "try it now" button on the last guide page only.
 */
class SplashPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final SplashActivity activity;

    SplashPageChangeListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == activity.splashAdapter.getCount() - 1) {
            ViewUtils.show(activity.expNow);
        } else {
            ViewUtils.hide(activity.expNow);
        }
    }
}
