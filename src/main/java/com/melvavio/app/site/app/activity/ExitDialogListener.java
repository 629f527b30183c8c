/*
 * Handles the buttons of MainActivity's exit dialog: only the positive button sends the app-wide
 * exit broadcast.
 */
package com.melvavio.app.site.app.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The exit dialog's exit button closes every screen through the exit broadcast.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For any other button this listener does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Intent intent = new Intent("com.melvavio.app.exit");
            // setPackage limits delivery to receivers in this app's own package, such as
            // ExitReceiver.
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        }
    }
}
