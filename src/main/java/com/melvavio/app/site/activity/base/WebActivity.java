/*
 * A full-screen activity with no title bar that shows one web page in a WebView, with JavaScript
 * and DOM storage turned on.
 */
package com.melvavio.app.site.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melvavio.app.site.R;

/**
 * 全屏显示一个网页的界面: 子类设置含web_view的布局后调用initWebView, 加载getLoadUrl()的网址
 */
public abstract class WebActivity extends Activity {

    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls run before any content is set, as requestWindowFeature requires,
        // because subclasses set their layout after calling super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 网页中的链接在本界面中打开
     */
    protected void initWebView() {
        // Throws if the current layout has no web_view, so setContentView must come before this
        // call.
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getLoadUrl());
    }

    public abstract String getLoadUrl();
}
