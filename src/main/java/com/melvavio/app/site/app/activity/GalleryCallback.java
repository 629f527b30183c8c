/*
 * Passes the photos picked in the gallery to HeadInfoActivity for upload, and logs any gallery
 * error.
 */
package com.melvavio.app.site.app.activity;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.melvavio.app.lib.utils.Logger;

import java.util.List;

/**
 * Uploads a photo picked from the gallery as the new head image.
 */
class GalleryCallback implements GalleryFinal.Callback {

    private final HeadInfoActivity activity;

    GalleryCallback(HeadInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int requestCode, List<PhotoInfo> photos) {
        // The whole list goes to uploadPhoto, which decides which photo to use and what to do with
        // an empty list; requestCode is ignored.
        activity.uploadPhoto(photos);
    }

    @Override
    public void onFailure(int requestCode, String errorMsg) {
        // A failure is only logged under this class's simple name, so the user sees nothing.
        Logger.log(getClass().getSimpleName(), errorMsg);
    }
}
