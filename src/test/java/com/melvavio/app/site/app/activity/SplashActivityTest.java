package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.melvavio.app.site.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void serverOnThisMachine() {
        System.setProperty("eby.api.base", "http://127.0.0.1:9/");
    }

    private static String started(SplashActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsGuidePagesWhoseLastButtonOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, splash.splashViewPager.getVisibility());
        assertEquals(View.GONE, splash.expNow.getVisibility());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(started(splash));

        splash.splashViewPager.setCurrentItem(splash.splashAdapter.getCount() - 1);
        assertEquals(View.VISIBLE, splash.expNow.getVisibility());
        splash.expNow.performClick();
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterRunOpensMainAfterTheTimeoutUnlessLeft() {
        Preferences.putInt("old_version_code", 8);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.splashViewPager.getVisibility());
        assertNull(started(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());

        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).setup().get();
        left.finish();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(started(left));
        assertFalse(Preferences.getInt("old_version_code", 0) < 8);
    }
}
