package com.melvavio.app.site.app.activity;

import android.content.SharedPreferences;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.app.dialog.ConfirmListener;
import com.melvavio.app.site.util.Navigator;

/**
 * Logs out once the user confirms: the token and the consumer are cleared, the push registration id
 * (the device's, not the user's) is kept; then the home tab opens.
 */
class LogoutConfirmListener implements ConfirmListener {

    private final SetActivity activity;
    private final String jpushRegistrationId;

    LogoutConfirmListener(SetActivity activity, String jpushRegistrationId) {
        this.activity = activity;
        this.jpushRegistrationId = jpushRegistrationId;
    }

    @Override
    public void onConfirm() {
        // Only the token and the consumer are removed; every other key stays.
        SharedPreferences.Editor editor = EBYApplication.getInstance().getSharedPreference().edit()
                .remove("config_token")
                .remove("consumer_info");
        // An empty id is not written, so whatever id is stored stays.
        if (StringUtils.isNotEmpty(jpushRegistrationId)) {
            editor.putString("jpush_registration_id", jpushRegistrationId);
        }
        // One apply writes the removals and the id together.
        editor.apply();
        // Index 0 is the home tab.
        Navigator.openMain(activity, 0);
        activity.finish();
    }
}
