/*
 * Turns a tapped row into the current city: the row's Region name is written to Preferences under
 * current_city and CitySettingsActivity closes.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.site.model.Region;
import com.melvavio.app.site.util.Preferences;

/**
 * The tapped city becomes the current one.
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {

    private final CitySettingsActivity activity;

    CityItemClickListener(CitySettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every adapter item is a Region; any other item type would throw
        // ClassCastException.
        Region region = (Region) parent.getItemAtPosition(position);
        Preferences.putString("current_city", region.getRegionName());
        // Finishing right after saving means the choice is saved before the screen closes.
        activity.finish();
    }
}
