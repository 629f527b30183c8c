package com.melvavio.app.site.app.fragment;

import android.widget.SlidingDrawer;

/**
 * Dragging the series drawer needs no extra work.
 */
class DrawerScrollListener implements SlidingDrawer.OnDrawerScrollListener {

    /**
     * Both callbacks are empty, and the fragment argument is not kept either.
     */
    DrawerScrollListener(BrandSeriesFragment fragment) {
    }

    @Override
    public void onScrollStarted() {
    }

    @Override
    public void onScrollEnded() {
    }
}
