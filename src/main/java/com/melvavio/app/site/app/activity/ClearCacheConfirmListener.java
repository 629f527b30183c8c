package com.melvavio.app.site.app.activity;

import com.melvavio.app.site.app.dialog.ConfirmListener;

/**
 * Clears the cache once the user confirms, then shows the size again.
 */
class ClearCacheConfirmListener implements ConfirmListener {

    private final SetActivity activity;

    ClearCacheConfirmListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.clearCache();
        // The cache is cleared first; then its size is measured again on a new thread.
        // CacheHandler shows the new size.
        new Thread(new CacheSizeLoader(activity)).start();
    }
}
