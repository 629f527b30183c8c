/*
 * Exposes backAction so page JavaScript can store an action string through the WebView bridge.
 * Native code reads it back later with getAction.
 */
package com.melvavio.app.site.jsinterface;

import android.webkit.JavascriptInterface;

import com.melvavio.app.lib.utils.Logger;

/**
 * 该类以JavaScript接口的方式，开放给H5页面js代码，用于js调用 native方法
 */
public class NativeSupport {
    private static final String TAG = NativeSupport.class.getSimpleName();
    @JavascriptInterface
    public void backAction(String action) {
        this.action = action;
        Logger.log(TAG,"backAction() action=" + action + " thread=" + Thread.currentThread().getName());
    }

    /**
     * This is volatile because JavaScript interface calls arrive on a WebView background thread,
     * while getAction may run on another thread.
     */
    private volatile String action;

    public String getAction() {
        Logger.log(TAG,"getAction() action=" + action + " thread=" + Thread.currentThread().getName());
        return action;
    }
}
