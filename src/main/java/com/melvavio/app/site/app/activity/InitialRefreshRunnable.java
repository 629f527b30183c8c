package com.melvavio.app.site.app.activity;

/**
 * The first load of the message list, shown as a refresh.
 */
class InitialRefreshRunnable implements Runnable {

    private final MessageCenterActivity activity;

    InitialRefreshRunnable(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // autoRefresh shows the pull header and starts the refresh handler's load of page 0.
        activity.ptrClassicFrameLayout.autoRefresh();
    }
}
