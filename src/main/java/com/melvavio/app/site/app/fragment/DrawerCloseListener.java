package com.melvavio.app.site.app.fragment;

import android.view.View;
import android.widget.SlidingDrawer;

/**
 * A closed series drawer is hidden again, as it was before the first brand was tapped.
 */
class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
    private final BrandSeriesFragment fragment;

    DrawerCloseListener(BrandSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerClosed() {
        // GONE rather than INVISIBLE, so the closed drawer takes no layout space.
        fragment.detail.setVisibility(View.GONE);
    }
}
