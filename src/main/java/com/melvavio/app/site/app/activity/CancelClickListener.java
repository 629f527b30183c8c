/*
 * Handles the cancel button of HeadInfoActivity's photo dialog by dismissing the activity's shared
 * dialog field, without opening the camera or the gallery.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

/**
 * Photo dialog button: closes the dialog.
 */
class CancelClickListener implements View.OnClickListener {

    private final HeadInfoActivity activity;

    CancelClickListener(HeadInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the dialog closes here; picking a photo is handled by a separate listener.
        activity.dialog.dismiss();
    }
}
