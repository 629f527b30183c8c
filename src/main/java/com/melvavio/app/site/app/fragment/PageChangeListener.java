package com.melvavio.app.site.app.fragment;

import android.support.v4.view.ViewPager;

/**
 * Keeps the top banner's page, from which the automatic move goes on.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final HomeFragment fragment;

    PageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // HomeHandler moves on from this page, so a swipe changes where the automatic move
        // continues.
        fragment.currentPage = position;
    }
}
