package com.melvavio.app.site.app.activity;

/**
 * Uploads the cropped camera photo as the new head image, as a photo picked from the gallery is.
 */
class PhotoCropCallback extends GalleryCallback {

    /**
     * All upload handling comes from GalleryCallback, which is not overridden.
     */
    PhotoCropCallback(HeadInfoActivity activity) {
        super(activity);
    }
}
