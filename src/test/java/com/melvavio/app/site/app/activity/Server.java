package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.site.app.Constants;
import com.melvavio.app.site.app.EBYApplication;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * For the account tests: runs the main looper until the server's answer has been handled, taps
 * debounced views and stores a login token.
 */
public class Server {

    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            step();
        }
        assertTrue("timed out", condition.call());
    }

    /** Lets two seconds of the app's time pass. */
    public static void settle() {
        for (int i = 0; i < 200; i++) {
            step();
        }
    }

    /**
     * The clock moves on between tasks, so a view that animates itself by posting (the
     * pull-to-refresh header) ends as it would on a device.
     */
    private static void step() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        for (int task = 0; task < 100 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
    }

    /**
     * Taps a view whose listener ButterKnife debounces: its "enabled again" flag is static and is
     * re-set by a task on the main looper, which a test that ended before running it leaves false.
     */
    public static void click(View view) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        settle();
    }

    public static void storeToken(String token) {
        EBYApplication.getInstance().getSharedPreference().edit().putString(Constants.CONFIG_TOKEN, token).commit();
    }
}
