package com.melvavio.app.site.router;

import android.app.Activity;

import com.melvavio.app.site.model.AppBanner;

/**
 * Opens what a banner's link names: a screen of the app, or a web page.
 */
public class BannerRouter {

    private final ActivityRouter router;

    public BannerRouter(Activity activity) {
        router = new ActivityRouter(activity);
    }

    /**
     * Uses the router that also opens web pages. A null banner does nothing.
     */
    public void open(AppBanner banner) {
        if (banner != null) {
            router.route(banner.getUrl());
        }
    }
}
