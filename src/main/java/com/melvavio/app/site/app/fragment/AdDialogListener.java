package com.melvavio.app.site.app.fragment;

import com.melvavio.app.site.app.dialog.AdDialog;

/**
 * Once the ad is closed, the update prompt that waited for it may show.
 */
class AdDialogListener implements com.melvavio.app.site.app.dialog.AdDialogListener {

    private final HomeFragment fragment;

    AdDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClose(AdDialog dialog) {
        // Cleared first, because the update prompt is held back while adShown is true.
        fragment.adShown = false;
        fragment.showUpdateIfNeed();
    }
}
