package com.melvavio.app.site.router;

import android.app.Activity;
import android.content.Intent;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.util.Navigator;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 应用链接的路由: bridgeapi://页面名[?参数] 打开应用内对应的页面, 其它链接是网页.
 */
public class ActivityRouter {

    public static final String HOME_MAINTAIN = "com.melvavio.app.site.app.activity.HomeMaintainActivity";

    private static final String SCHEME = "bridgeapi://";

    private static final Map<String, String> ROUTES = new HashMap<>();

    static {
        ROUTES.put("homemaintain", HOME_MAINTAIN);
        ROUTES.put("citysettings", "com.melvavio.app.site.app.activity.CitySettingsActivity");
        ROUTES.put("messagecenter", "com.melvavio.app.site.app.activity.MessageCenterActivity");
        ROUTES.put("commonaddress", "com.melvavio.app.site.app.activity.CommonAddressActivity");
    }

    private final Activity activity;

    /**
     * Whether a link that names no screen is opened as a web page; a web view that loads such
     * links itself passes false.
     */
    private final boolean openWebPage;

    public ActivityRouter(Activity activity) {
        this(activity, true);
    }

    public ActivityRouter(Activity activity, boolean openWebPage) {
        this.activity = activity;
        this.openWebPage = openWebPage;
    }

    /**
     * @return the class name of the screen the app link names, or null for any other link
     */
    public static String find(String url) {
        if (url == null || !url.regionMatches(true, 0, SCHEME, 0, SCHEME.length())) {
            return null;
        }
        String name = url.substring(SCHEME.length());
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        // Locale.US keeps lower-casing the same on every device. An unknown name gives null.
        return ROUTES.get(name.toLowerCase(Locale.US));
    }

    /**
     * @return true when the link was opened here
     */
    public boolean route(String url) {
        // An app link to a known screen opens that screen by its class name.
        String screen = find(url);
        if (screen != null) {
            activity.startActivity(new Intent().setClassName(activity, screen));
            return true;
        }
        // An app link that names no screen is not opened as a web page. Null and empty links are
        // not opened either.
        if (openWebPage && StringUtils.isNotEmpty(url) && !url.regionMatches(true, 0, SCHEME, 0, SCHEME.length())) {
            Navigator.openUrl(activity, url);
            return true;
        }
        // false tells the caller to handle the link itself.
        return false;
    }
}
