/*
 * Loads every tapped link inside the same WebView and reports it as handled, so it never leaves.
 */
package com.melvavio.app.site.app.dialog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 底部网页弹框中的链接在弹框的WebView中打开
 */
class BottomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
