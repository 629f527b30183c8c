/*
 * Makes the located city the current one when its text view is tapped, then closes
 * CitySettingsActivity.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.util.Preferences;

/**
 * The located city, once there is one, becomes the current one.
 */
class LocatedCityClickListener implements View.OnClickListener {

    private final CitySettingsActivity activity;

    LocatedCityClickListener(CitySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String city = activity.locatedCityTextView.getText().toString();
        // If the text is empty, nothing is saved and the screen stays open.
        if (StringUtils.isNotEmpty(city)) {
            Preferences.putString("current_city", city);
            activity.finish();
        }
    }
}
