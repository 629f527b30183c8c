/*
 * Location callback for the home page. Each fix first stops further location. If no city is saved,
 * it adopts the located city at once; if one is saved, it asks before switching. The same object
 * listens to the dialog's positive button. switchCity saves the city, updates the nav label and
 * reloads the home data.
 */
package com.melvavio.app.site.app.fragment;

import android.content.DialogInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.app.dialog.AlertDialogBuilder;
import com.melvavio.app.site.util.Preferences;

/**
 * Takes the located city when none was chosen yet, and offers to switch to it when it differs
 * from the chosen one. Location stops after the first fix.
 */
class LocationListener implements BDLocationListener, DialogInterface.OnClickListener {

    private final HomeFragment fragment;
    /**
     * Set on each fix and read later by switchCity, also when the dialog answers.
     */
    private String locatedCity;

    LocationListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        fragment.stopLocation();
        locatedCity = location != null ? location.getCity() : null;
        // Nothing to do if the fragment is detached, the fix has no city, or the city is already
        // current.
        if (!fragment.isAdded() || StringUtils.isEmpty(locatedCity) || locatedCity.equals(fragment.currentCity)) {
            return;
        }
        // No saved city means none was chosen yet, so the located one is taken without asking.
        if (StringUtils.isEmpty(Preferences.getString("current_city"))) {
            switchCity();
        } else {
            AlertDialogBuilder.with(fragment.getActivity())
                    .setMessage(fragment.getString(R.string.switch_city_message, locatedCity))
                    .setPositiveText(fragment.getString(R.string.switch_city))
                    .setNegativeText(fragment.getString(R.string.cancel))
                    .setPositiveListener(this)
                    .create().show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button has this listener, so which need not be checked.
        switchCity();
    }

    private void switchCity() {
        Preferences.putString("current_city", locatedCity);
        fragment.currentCity = locatedCity;
        fragment.homeNavCity.setText(locatedCity);
        fragment.loadHomeData();
    }
}
