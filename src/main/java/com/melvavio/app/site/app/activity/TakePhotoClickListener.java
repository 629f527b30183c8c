package com.melvavio.app.site.app.activity;

import android.view.View;

/**
 * Photo dialog button: closes the dialog, then opens the camera.
 */
class TakePhotoClickListener implements View.OnClickListener {

    private final HeadInfoActivity activity;

    TakePhotoClickListener(HeadInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is not left open over the camera.
        activity.dialog.dismiss();
        activity.takePhoto();
    }
}
