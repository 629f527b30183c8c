package com.melvavio.app.site.app.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Shows on the main thread the cache size (in K, as the message's obj) worked out in the
 * background.
 */
class CacheHandler extends Handler {

    /**
     * Set by the constructor and used in handleMessage, which runs on the main thread, where the
     * page's text view may be changed.
     */
    private final SetActivity activity;

    CacheHandler(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // obj is the boxed long from CacheSizeLoader; concatenation turns 512 into "512K".
        activity.cacheSize.setText(msg.obj + "K");
    }
}
