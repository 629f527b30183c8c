/*
 * Base for the app's screens. onCreate wraps the subclass layout from getLayoutId, plus an
 * optional header from getHeaderLayoutId, into a common parent that also holds an error view, and
 * sets that parent as the content view. Subclasses switch between content and error with
 * showContent and showNetworkError, and show one reusable loading dialog around requests. Each
 * screen registers a receiver for the exit action for its whole lifetime. It also re-reads the
 * stored config token on create and resume and reports page start and end to MobclickAgent.
 */
package com.melvavio.app.site.app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.site.R;
import com.melvavio.app.site.app.dialog.LoadingDialog;
import com.melvavio.app.site.util.ActivityStyler;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.view.ErrorView;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {

    protected ErrorView errorView;
    protected View contentView;
    protected View headerView;

    protected LinearLayout rootLayout;


    protected String configToken;
    private LoadingDialog loadingDialog;

    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls must stay paired.
     */
    private BroadcastReceiver exitReceiver = new ExitReceiver(this);

    protected abstract int getLayoutId();

    /**
     * -1 means no header; onCreate then adds only the content layout.
     */
    protected int getHeaderLayoutId(){
        return -1;
    }

    protected abstract String getPageName();

    public void dismissLoadingDialog(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The dialog is created on first use and reused afterwards; while it is showing, a second call
     * changes nothing, including its message and cancel listener.
     */
    public void showLoadingDialog(Context context, String message, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        if (!loadingDialog.isShowing()) {
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setOnCancelListener(cancelListener);
            loadingDialog.setMessage(message);
            loadingDialog.show();
        }

    }

    protected void initData(){
        // Default no Impl
    }

    protected void showContent(){
        ViewUtils.show(contentView);
        ViewUtils.hide(errorView);
    }

    protected void showNetworkError() {
        Logger.log(getPageName(), "=====showNetworkErrorView()");
        ViewUtils.hide(contentView);
        ViewUtils.show(errorView);
    }

    /**
     * The dialog can be cancelled by the user and has no cancel listener.
     */
    public void showLoading() {
        showLoadingDialog(this, "正在加载", true, null);
    }

    public void hideLoading(){
        dismissLoadingDialog(this);
    }

    protected boolean shouldTintStatusBar(){
        return true;
    }

    @ColorRes
    protected int getBackgroundColorRes(){
        return R.color.gray_eeeeee;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configToken = Preferences.getString("config_token");

        // Inflated with no parent so it can itself become the content view; common_parent must
        // contain an ErrorView with id error_view.
        rootLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.common_parent, null, false);
        errorView = (ErrorView) rootLayout.findViewById(R.id.error_view);
        // Inflated against rootLayout for its layout parameters but not attached yet; the addView
        // calls below attach it.
        contentView = getLayoutInflater().inflate(getLayoutId(), rootLayout, false);
        int headerId = getHeaderLayoutId();
        if(headerId != -1){
            headerView = getLayoutInflater().inflate(headerId, rootLayout, false);
        }

        contentView.setBackgroundColor(getResources().getColor(getBackgroundColorRes()));

        errorView.setOnClickListener(new RetryClickListener(this));
        // Both views are inserted at index 0, so the final order is header, content, then the
        // views common_parent already had.
        rootLayout.addView(contentView, 0);
        if(headerView != null){
            rootLayout.addView(headerView, 0);
        }
        setContentView(rootLayout);

        Navigator.init();

        if (shouldTintStatusBar()) {
            ActivityStyler.apply(this);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.melvavio.app.exit");
        registerReceiver(exitReceiver, intentFilter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(exitReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        String pageName = getPageName();
        // Pages named MainActivity or WebActivity, compared ignoring case, are skipped here and in
        // onResume, so page start and end stay paired.
        if (pageName != null && !pageName.equalsIgnoreCase("MainActivity")
                && !pageName.equalsIgnoreCase("WebActivity")) {
            MobclickAgent.onPageEnd(pageName);
        }
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(getPageName(), "onResume()");
        // Re-read on every resume so that a token stored while this screen was in the background
        // is picked up.
        configToken = Preferences.getString("config_token");

        String pageName = getPageName();

        if (pageName != null && !pageName.equalsIgnoreCase("MainActivity")
                && !pageName.equalsIgnoreCase("WebActivity")) {
            MobclickAgent.onPageStart(pageName);
        }

        MobclickAgent.onResume(this);
    }


}
