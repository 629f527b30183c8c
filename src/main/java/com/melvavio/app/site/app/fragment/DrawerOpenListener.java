package com.melvavio.app.site.app.fragment;

import android.widget.SlidingDrawer;

/**
 * Nothing more is needed once the series drawer is open.
 */
class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {

    /**
     * Left empty, and the fragment argument is not kept.
     */
    DrawerOpenListener(BrandSeriesFragment fragment) {
    }

    @Override
    public void onDrawerOpened() {
    }
}
