/*
 * Runs the startup screen: it shows a splash image and, when the stored version code is below 8,
 * guide pages with a page indicator. It also starts a background load task and posts a timeout
 * task to a handler one second later. When the inherited configToken is empty, it uploads a push
 * registration id. goToMain is the single exit: it cancels the load task, opens MainActivity and
 * finishes this screen. The exp_now button calls goToMain.
 */
package com.melvavio.app.site.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;
import com.melvavio.app.site.adpater.SplashPagerAdapter;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.task.CustomAsyncTask;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.view.CustomCirclePageIndicator;

public class SplashActivity extends BaseActivity {

    @Bind(R.id.splash_view_pager)
    ViewPager splashViewPager;
    @Bind(R.id.indicator)
    CustomCirclePageIndicator indicator;
    @Bind(R.id.exp_now)
    TextView expNow;
    @Bind(R.id.splash_image_view)
    ImageView splashImageView;

    SplashPagerAdapter splashAdapter;

    CustomAsyncTask<Void, Void, Void> splashTask;
    /**
     * The handler is created with the field, before onCreate, so the delayed timeout task posted
     * in onCreate has somewhere to run.
     */
    Handler handler = new SplashHandler(this);

    /**
     * Records which branch onCreate took: true when the guide pages are shown, false when only the
     * splash image is.
     */
    boolean showSplash;

    @OnClick(R.id.exp_now)
    public void onClick() {
        goToMain();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean shouldTintStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before any of the view fields are used just below.
        ButterKnife.bind(this);
        ViewUtils.show(splashImageView);

        // Push binding runs here only if it is not yet recorded as bound and a token is present.
        if (!Preferences.getBoolean("jpush_bind_state", false) &&
                StringUtils.isNotEmpty(configToken)) {
            ApiService.bindJpush();
        }
        // the guide pages are shown when the stored version code is older than 8
        int versionCode = Preferences.getInt("old_version_code", 0);
        showSplash = versionCode < 8;
        if (showSplash) {
            splashAdapter = new SplashPagerAdapter(this);
            splashViewPager.setAdapter(splashAdapter);
            indicator.setViewPager(splashViewPager);
            splashViewPager.addOnPageChangeListener(new SplashPageChangeListener(this));
            ViewUtils.show(splashViewPager);
            ViewUtils.show(indicator);
            ViewUtils.hide(expNow);

            // Storing 8 right away means the guide pages appear once per upgrade past this
            // threshold, even if the user leaves early.
            Preferences.putInt("old_version_code", 8);
            // versionCode still holds the value read before the write above, so a stored 5
            // triggers this extra bind, while 0 only does so with a token.
            if (versionCode < 6 && StringUtils.isNotEmpty(configToken)) {
                ApiService.bindJpush();
            }
        } else {
            ViewUtils.hide(splashViewPager);
            ViewUtils.hide(indicator);
        }

        // The timeout is posted in both branches, so it runs one second after onCreate whether or
        // not guides are shown.
        handler.postDelayed(new SplashTimeoutTask(this, false), 1000L);

        splashTask = new SplashLoadTask(this);
        splashTask.executeOnDefault();

        // With no token, a cached registration id is reused if present. Otherwise it is read from
        // JPush and cached before being uploaded.
        if (StringUtils.isEmpty(configToken)) {
            String registrationId = Preferences.getString("jpush_registration_id");
            if (StringUtils.isEmpty(registrationId)) {
                registrationId = JPushInterface.getRegistrationID(EBYApplication.getContext());
                Preferences.putString("jpush_registration_id", registrationId);
            }
            ApiService.registrationService.uploadRegistrationId(registrationId).enqueue(new RegistrationCallback(this, this));
        }
    }

    @Override
    protected String getPageName() {
        return SplashActivity.class.getSimpleName();
    }

    final void goToMain() {
        // The load task is cancelled before leaving. Calling finish removes the splash from the
        // back stack, so Back from MainActivity does not return here.
        splashTask.cancel(false);
        Navigator.startActivity(this, MainActivity.class);
        finish();
    }
}
