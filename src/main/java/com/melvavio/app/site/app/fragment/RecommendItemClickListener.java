/*
 * Handles a tap on a recommended row by reading the banner behind it from the list and giving it
 * to the fragment's banner router.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;

import com.melvavio.app.lib.utils.ItemClickListener;
import com.melvavio.app.site.model.AppBanner;

/**
 * A recommended banner tap opens it through the fragment's banner router.
 */
class RecommendItemClickListener extends ItemClickListener {

    private final DoorMaintainFragment fragment;

    RecommendItemClickListener(DoorMaintainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onItemClick(View view, int position) {
        // The header count is added because the list's adapter counts header rows first. With one
        // header, position 0 reads adapter item 1, which is the first banner.
        AppBanner banner = (AppBanner) listView.getAdapter().getItem(position + listView.getHeaderViewsCount());
        fragment.bannerRouter.open(banner);
    }
}
