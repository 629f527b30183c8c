package com.melvavio.app.site.app.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the splash screen's posted tasks on the main thread while the screen is still up; once it
 * is finishing (it went on to the main screen, or the user left) they are dropped.
 */
class SplashHandler extends Handler {

    private final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // Checked when each message is delivered, not when it is posted, so earlier tasks are
        // dropped once finishing has begun.
        if (!activity.isFinishing()) {
            super.dispatchMessage(msg);
        }
    }
}
