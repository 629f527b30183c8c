package com.melvavio.app.site.app.activity;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.app.dialog.ConfirmListener;
import com.melvavio.app.site.util.Navigator;

/**
 * Logs out once the user confirms: the stored settings (token, consumer...) are cleared, except the
 * push registration id, which belongs to the device; then the home tab opens.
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
        android.content.SharedPreferences.Editor editor =
                EBYApplication.getInstance().getSharedPreference().edit().clear();
        if (StringUtils.isNotEmpty(jpushRegistrationId)) {
            editor.putString("jpush_registration_id", jpushRegistrationId);
        }
        editor.apply();
        Navigator.goHome(activity, 0);
        activity.finish();
    }
}
