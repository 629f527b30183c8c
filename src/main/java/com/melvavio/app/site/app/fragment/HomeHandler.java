/*
 * Drives the top banner's automatic paging: each MSG_NEXT_BANNER advances the pager and reposts
 * itself, so one first send keeps the loop going.
 */
package com.melvavio.app.site.app.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Moves the top banner on by one page every few seconds (message 1) while the home page shows.
 */
class HomeHandler extends Handler {

    static final int MSG_NEXT_BANNER = 1;

    /**
     * Delay in milliseconds between banner moves.
     */
    static final long BANNER_INTERVAL = 4000;

    /**
     * The weak reference lets the fragment be collected while messages are still queued.
     */
    private final WeakReference<HomeFragment> reference;

    HomeHandler(WeakReference<HomeFragment> reference) {
        this.reference = reference;
    }

    @Override
    public void handleMessage(Message msg) {
        HomeFragment fragment = reference.get();
        // Returning without reposting ends the loop.
        if (msg.what != MSG_NEXT_BANNER || fragment == null || fragment.homeTopViewPager == null) {
            return;
        }
        int count = fragment.topBannerAdapter.getCount();
        if (count > 1) {
            // Wraps to the first page: with 3 pages, page 2 moves to (2+1)%3 = 0.
            fragment.homeTopViewPager.setCurrentItem((fragment.currentPage + 1) % count);
        }
        sendEmptyMessageDelayed(MSG_NEXT_BANNER, BANNER_INTERVAL);
    }
}
