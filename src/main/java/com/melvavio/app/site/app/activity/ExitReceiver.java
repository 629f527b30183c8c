/*
 * Finishes the BaseActivity it holds whenever it receives a broadcast.
 */
package com.melvavio.app.site.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Finishes its activity when the app's exit broadcast arrives.
 */
class ExitReceiver extends BroadcastReceiver {

    private final BaseActivity activity;

    ExitReceiver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action is not checked, so the actions that reach it are set only by the
        // filter it is registered with.
        activity.finish();
    }
}
