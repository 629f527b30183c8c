/*
 * Receives Baidu location results for CitySettingsActivity and puts the located city's name into
 * its text view.
 */
package com.melvavio.app.site.app.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

/**
 * Shows the located city; location stops after the first fix.
 */
class CityLocationListener implements BDLocationListener {

    private final CitySettingsActivity activity;

    CityLocationListener(CitySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Stopping comes before the null checks, so updates end after one callback even when the
        // result is null.
        activity.stopLocation();
        // Both the fix and the bound text view may be null; either one skips the update.
        if (location != null && activity.locatedCityTextView != null) {
            activity.locatedCityTextView.setText(location.getCity());
        }
    }
}
