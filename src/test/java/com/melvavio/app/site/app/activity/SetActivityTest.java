/*
 * Tests the settings screen with a token and a consumer profile stored in preferences. One test
 * writes a 4096-byte file under the cache directory, runs CacheSizeLoader on a background thread
 * and waits for the size label, then clears the cache through the confirmation dialog. The other
 * logs out and checks which preference entries survive and that MainActivity is started on tab 0.
 */
package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melvavio.app.site.R;
import com.melvavio.app.site.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private SetActivity activity;

    @Before
    public void setUp() {
        Preferences.putString("config_token", "token");
        Preferences.putString("consumer_info", "{\"name\":\"张三\"}");
        activity = Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    /**
     * Taps confirm on the most recent dialog, going through Server.click so the debounce gate is
     * open.
     */
    private static void confirm() throws Exception {
        Server.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
    }

    @Test
    public void cacheIsMeasuredAndClearedAfterAsking() throws Exception {
        File cached = new File(activity.getCacheDir(), "picasso-cache/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 bytes is 4K, which is the lower bound of 4 awaited below.
            out.write(new byte[4096]);
        }
        new Thread(new CacheSizeLoader(activity)).start();
        // Waits until the label shows getCacheSize() followed by K and that size includes the
        // file.
        Server.await(() -> activity.cacheSize.getText().toString().equals(activity.getCacheSize() + "K")
                && activity.getCacheSize() >= 4);

        Server.click(activity.clearCache);
        confirm();
        assertFalse(cached.exists());
        // The label reads 0K once the cache is empty.
        Server.await(() -> "0K".equals(activity.cacheSize.getText().toString()));
    }

    @Test
    public void logoutClearsTokenAndConsumerKeepsPushIdAndGoesHome() throws Exception {
        // Set before logout to show that this entry survives while the token and consumer info are
        // removed.
        Preferences.putString("jpush_registration_id", "reg-1");
        Server.click(activity.findViewById(R.id.logout));
        confirm();

        assertNull(Preferences.getString("config_token"));
        assertNull(Preferences.getString("consumer_info"));
        assertEquals("reg-1", Preferences.getString("jpush_registration_id"));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Defaults to -1 so that a missing extra fails the check instead of passing as 0.
        assertEquals(0, home.getIntExtra("tab_index", -1));
    }
}
