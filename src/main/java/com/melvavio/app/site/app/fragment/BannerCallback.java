/*
 * Handles the server's answer for a hot product's activity page. On success with a non-empty
 * address, it opens that page with the product link attached; otherwise it toasts the server
 * message.
 */
package com.melvavio.app.site.app.fragment;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.AppBanner;
import com.melvavio.app.site.util.Navigator;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A hot product's page opens through the user's activity page: the server gives that page's
 * address, and the product's link goes along as its url parameter.
 */
class BannerCallback extends Callback<ServiceResponse<String>> {

    private final HomeFragment fragment;
    /**
     * The product link, passed on URL-encoded as the page's url parameter.
     */
    private final String url;

    BannerCallback(HomeFragment fragment, HomeFragment host, String url, AppBanner banner) {
        super(host);
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onResponse(ServiceResponse<String> response) {
        // Navigation and toast both need an attached activity, so a detached fragment or a null
        // response drops the answer.
        if (fragment.getActivity() == null || response == null) {
            return;
        }
        String activityUrl = response.getData();
        if (ServiceResponse.Status.SUCCESS.equals(response.getStatus()) && StringUtils.isNotEmpty(activityUrl)) {
            Navigator.openUrl(fragment.getActivity(), buildUrl(activityUrl, url));
        } else {
            ToastUtil.show(fragment.getActivity(), response.getMessage());
        }
    }

    /**
     * Uses & when the address already has a query: "page?id=1" with "a b&c" gives
     * "page?id=1&url=a+b%26c".
     */
    private static String buildUrl(String activityUrl, String url) {
        try {
            return activityUrl + (activityUrl.contains("?") ? "&" : "?") + "url=" + URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
