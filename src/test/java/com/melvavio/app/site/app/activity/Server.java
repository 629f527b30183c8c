package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvavio.app.site.app.Constants;
import com.melvavio.app.site.app.EBYApplication;

import java.util.concurrent.Callable;

/**
 * For the account tests: runs the main looper until the server's answer has been handled, and logs
 * a phone in on the server's stand-in.
 */
public class Server {

    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }

    public static void storeToken(String token) {
        EBYApplication.getInstance().getSharedPreference().edit().putString(Constants.CONFIG_TOKEN, token).commit();
    }
}
