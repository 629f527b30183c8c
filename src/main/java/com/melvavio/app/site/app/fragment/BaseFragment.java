/*
 * Base class for the app's fragments. The first onCreateView inflates one shared LinearLayout and
 * puts the subclass's content view, and an optional header, at its top. It points the error view's
 * click at a RetryClickListener and then calls onContainerReady. Later onCreateView calls detach
 * that same container from its old parent and return it. The login token is read again from
 * Preferences in onCreate, onCreateView and onResume, and hasToken combines it with loginRequested
 * to drive the login flow. Every lifecycle callback logs under getPageName(), and onResume/onPause
 * mark MobclickAgent page start and end under that same name.
 */
package com.melvavio.app.site.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.app.activity.BaseActivity;
import com.melvavio.app.site.app.activity.LoginActivity;
import com.melvavio.app.site.app.activity.MainActivity;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.view.ErrorView;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    /**
     * Set only in onCreate, and only when the host is a BaseActivity; otherwise it stays null and
     * showLoading/hideLoading do nothing.
     */
    private BaseActivity baseActivity;
    /**
     * True from redirectToLogin until the next hasToken call, so that call can tell a return from
     * the login screen apart from a first check.
     */
    private boolean loginRequested = false;
    /**
     * Built once and kept for the fragment's whole life, so the same view tree survives
     * onDestroyView and is handed back on the next onCreateView.
     */
    protected LinearLayout container;
    protected String token;
    protected View contentView;
    protected ErrorView errorView;
    protected View headerView;

    /**
     * Called only on the first onCreateView; the result is inserted at index 0 of the container,
     * above the children that come from the common_parent layout, such as the error view.
     */
    protected abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * A non-null result is inserted at index 0 after the content view, so the final order is
     * header, content, then the layout's own children.
     */
    protected View createHeaderView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    protected void onContainerReady(View container) {
    }

    protected void loadData() {
    }

    /**
     * Used as the log tag from onAttach onward and as the analytics page name, so it must not
     * depend on state set up in onCreate.
     */
    @NonNull
    public abstract String getPageName();

    public CharSequence getTitle() {
        return null;
    }

    public void hideLoading() {
        if (baseActivity != null) {
            baseActivity.hideLoading();
        }
    }

    public void showLoading() {
        if (baseActivity != null) {
            baseActivity.showLoading();
        }
    }

    // Returns true when a token is present; otherwise opens the login screen,
    // or, when coming back from it without logging in, notifies MainActivity.
    protected boolean hasToken() {
        if (StringUtils.isEmpty(token)) {
            if (loginRequested) {
                // This branch casts the host straight to MainActivity, so it requires a
                // MainActivity host. Trace with an empty token: the first call starts
                // LoginActivity and sets the flag. A later call after returning still without a
                // token asks for the tab check and clears the flag. The call after that redirects
                // again.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.postDelayedTabCheck();
                loginRequested = false;
            } else {
                redirectToLogin();
            }
            return false;
        } else {
            loginRequested = false;
            return true;
        }
    }

    /**
     * The flag is set before the activity starts, so the first hasToken after coming back takes
     * the MainActivity branch instead of opening login again.
     */
    private void redirectToLogin() {
        loginRequested = true;
        Navigator.startActivity(getActivity(), LoginActivity.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.log(getPageName(), "onActivityCreated()");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Logger.log(getPageName(), "onAttach()");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The token is read again here, in onCreateView and in onResume, so a login finished on
        // another screen is seen when this page returns.
        token = Preferences.getString("config_token");
        Logger.log(getPageName(), "onCreate()");
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log(getPageName(), "onCreateView()");
        token = Preferences.getString("config_token");

        if (this.container == null) {
            // Inflated with attachToRoot false because the framework attaches whatever
            // onCreateView returns.
            this.container = (LinearLayout) inflater.inflate(R.layout.common_parent, container, false);

            errorView = (ErrorView) this.container.findViewById(R.id.error_view);

            // The content view is created before the header; because each is inserted at index 0,
            // the header ends up first.
            contentView = createContentView(inflater, this.container, savedInstanceState);

            headerView = createHeaderView(inflater, this.container, savedInstanceState);

            errorView.setOnClickListener(new RetryClickListener(this));

            this.container.addView(contentView, 0);
            if (headerView != null) {
                this.container.addView(headerView, 0);
            }
            // This hook runs once per fragment instance, not once per view creation.
            onContainerReady(this.container);
        } else {
            // The view is reused; detach it from its previous parent first.
            ViewParent parent = this.container.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup parentGroup = (ViewGroup) parent;
                parentGroup.removeView(this.container);
            }
        }
        return this.container;
    }

    public void onDestroy() {
        super.onDestroy();
        Logger.log(getPageName(), "onDestroy()");
    }

    public void onDestroyView() {
        super.onDestroyView();
        Logger.log(getPageName(), "onDestroyView()");
    }

    public void onDetach() {
        super.onDetach();
        Logger.log(getPageName(), "onDetach()");
    }

    @Override
    public void onPause() {
        super.onPause();
        String pageName = getPageName();
        Logger.log(pageName, "onPause()");
        // Paired with onPageStart in onResume under the same name, so each visible period is
        // counted as one page view.
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        token = Preferences.getString("config_token");
        String pageName = getPageName();
        Logger.log(pageName, "onResume()");
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.log(getPageName(), "onSaveInstanceState()");
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log(getPageName(), "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.log(getPageName(), "onStop()");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.log(getPageName(), "onViewCreated()");
    }

    /**
     * Only the content and error views are toggled; the header stays visible in both states.
     */
    protected void showError() {
        ViewUtils.hide(contentView);
        ViewUtils.show(errorView);
    }

    protected void showContent() {
        ViewUtils.show(contentView);
        ViewUtils.hide(errorView);
    }
}
