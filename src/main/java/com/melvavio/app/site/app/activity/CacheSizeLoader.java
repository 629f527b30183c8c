package com.melvavio.app.site.app.activity;

/**
 * Works out the cache size off the main thread and hands it to the page's handler.
 */
class CacheSizeLoader implements Runnable {

    private final SetActivity activity;

    CacheSizeLoader(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs off the main thread; the view is reached only through the handler below.
        long size = activity.getCacheSize();
        // CacheHandler ignores the what code 0; the size goes in as a boxed Long in obj.
        activity.handler.obtainMessage(0, size).sendToTarget();
    }
}
