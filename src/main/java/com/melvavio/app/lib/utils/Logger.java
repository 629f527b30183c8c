package com.melvavio.app.lib.utils;

import android.util.Log;

import com.melvavio.app.site.util.LogUtil;

/**
 * Logger: the log calls of the app, handed on to LogUtil (which holds the debug switch).
 */
public class Logger {

    /**
     * log and debug both write at debug level.
     */
    public static void log(String tag, String msg) {
        LogUtil.logd(tag, msg);
    }

    public static void debug(String tag, String msg) {
        LogUtil.logd(tag, msg);
    }

    public static void info(String tag, String msg) {
        LogUtil.logi(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogUtil.logw(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        // The stack trace is joined to the message after a line break, so it goes out as one
        // string.
        LogUtil.loge(tag, msg + '\n' + Log.getStackTraceString(tr));
    }
}
