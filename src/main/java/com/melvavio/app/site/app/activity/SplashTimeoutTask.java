package com.melvavio.app.site.app.activity;

/**
 * The splash screen's timeout: it goes on to the main screen unless the guide pages are up, whose
 * last page has its own button; with force it goes on in any case.
 */
class SplashTimeoutTask implements Runnable {

    private final SplashActivity activity;
    private final boolean force;

    SplashTimeoutTask(SplashActivity activity, boolean force) {
        this.activity = activity;
        this.force = force;
    }

    @Override
    public void run() {
        // With force false while the guide pages show, nothing happens, and the guide's button
        // leads on.
        if (force || !activity.showSplash) {
            activity.goToMain();
        }
    }
}
