package com.melvavio.app.lib.utils;

import android.app.Activity;
import android.webkit.CookieManager;

import java.util.List;

/**
 * CookieUtils
 */
public class CookieUtils {

    /** Sets each "name=value" cookie for the domain in the WebView cookie store. */
    public static void setCookies(Activity context, String domain, List<String> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are turned on first, or the store would not keep the ones set below.
        cookieManager.setAcceptCookie(true);
        for (String cookie : cookies) {
            cookieManager.setCookie(domain, cookie);
        }
        // Writes the cookies to storage now, so a WebView opened right after can send them.
        cookieManager.flush();
    }
}
