// Stand-in for com.statusbar.tint.StatusBarTint (a status-bar tint library that no registry
// serves): tints the activity's status bar through Window.setStatusBarColor.
package com.statusbar.tint;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarTint {

    private final Window window;
    private boolean tintEnabled;

    public StatusBarTint(Activity activity) {
        window = activity.getWindow();
    }

    public void setTintEnabled(boolean enabled) {
        tintEnabled = enabled;
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public void setTintColor(int color) {
        if (tintEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }
}
