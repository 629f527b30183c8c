package com.melvavio.app.site.app.fragment;

/**
 * Runs a second after the home page resumes: asks for the update information and starts moving
 * the top banner.
 */
class ResumeRunnable implements Runnable {

    private final HomeFragment fragment;

    ResumeRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The post is delayed, so the page may be paused by now; then nothing loads and the banner
        // timer is not restarted.
        if (!fragment.isResumed()) {
            return;
        }
        fragment.loadUpdateInfo();
        // Removing any pending move first keeps one banner timer running, however often the page
        // resumes.
        fragment.handler.removeMessages(HomeHandler.MSG_NEXT_BANNER);
        fragment.handler.sendEmptyMessageDelayed(HomeHandler.MSG_NEXT_BANNER, HomeHandler.BANNER_INTERVAL);
    }
}
