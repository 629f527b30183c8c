package com.melvavio.app.site.app.activity;

import android.view.View;

/**
 * Photo dialog button: closes the dialog, then opens the gallery.
 */
class ChosePhotoClickListener implements View.OnClickListener {

    private final HeadInfoActivity activity;

    ChosePhotoClickListener(HeadInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it is not left open behind the gallery that
        // choosePhoto opens.
        activity.dialog.dismiss();
        activity.choosePhoto();
    }
}
