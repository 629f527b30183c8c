/*
 * Maps a tap in the hot-activity list to its AppBanner and opens it through the home fragment's
 * banner router.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;

import com.melvavio.app.lib.utils.ItemClickListener;
import com.melvavio.app.site.model.AppBanner;

/**
 * Opens the tapped hot activity.
 */
class HotActivityItemClickListener extends ItemClickListener {

    private final HomeFragment fragment;

    HotActivityItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onItemClick(View view, int position) {
        // Adds the header count back, since position counts only the data rows.
        AppBanner banner = (AppBanner) listView.getItemAtPosition(position + listView.getHeaderViewsCount());
        fragment.bannerRouter.open(banner);
    }
}
