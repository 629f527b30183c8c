/*
 * Wraps android.util.Log so each level writes only while the static debug flag is true.
 */
package com.melvavio.app.site.util;

import android.util.Log;

/**
 * LogUtil
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    // Debugger
    public static boolean debug = true;

    public static void logi(String tag, String msg) {
        if (debug) {
            Log.i(tag, "" + msg);
        }
    }

    public static void logd(String tag, String msg) {
        if (debug) {
            Log.d(tag, "" + msg);
        }
    }

    public static void loge(String tag, String msg) {
        if (debug) {
            Log.e(tag, "" + msg);
        }
    }

    public static void logw(String tag, String msg) {
        if (debug) {
            Log.w(tag, "" + msg);
        }
    }
}
