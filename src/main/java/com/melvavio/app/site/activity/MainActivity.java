/*
 * Shows the site in a web view provided by WebActivity, loading the address from UrlPatten through
 * getLoadUrl, and lets the Back key step through page history before leaving the screen.
 */
package com.melvavio.app.site.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.melvavio.app.site.BuildConfig;
import com.melvavio.app.site.R;
import com.melvavio.app.site.activity.base.WebActivity;
import com.melvavio.app.site.network.dic.UrlPatten;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * @name MainActivity
 */
public class MainActivity extends WebActivity {

    /**
     * 初始化网页并设置统计渠道
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);

        initWebView();

        // The build flavor is passed as the analytics channel, with the app key read by
        // AnalyticsConfig.
        MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(this, AnalyticsConfig.getAppkey(this), BuildConfig.FLAVOR));
    }

    /**
     * 后台的网址
     *
     * @return
     */
    @Override
    public String getLoadUrl() {
        return UrlPatten.URL_DOMAIN;
    }

    /**
     * 返回键先在网页中后退.
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed only when the web view has history; otherwise the default handling
            // runs.
            if (webView.canGoBack()) {
                webView.goBack();// 返回前一个页面
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
