/*
 * Drives the login screen against the stub server that the Server rule starts for each test.
 * requestCode fills in the phone, taps the code button and polls the stub until it has recorded a
 * code for that phone. The tests then log in with that code or with a different one. Other tests
 * check when the two buttons become enabled, and that the code button's countdown ends after sixty
 * seconds of looper time but stops once the activity is destroyed.
 */
package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melvavio.app.site.util.Preferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Eleven digits, which is what the code button waits for; the enablement test shows that ten
     * digits leave it disabled.
     */
    private static final String PHONE = "13800000000";

    /**
     * Public because JUnit requires rule fields to be; each test gets a fresh stub server and an
     * opened click gate.
     */
    @Rule
    public final Server server = new Server();
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns the code as the stub server recorded it, so no test depends on what the code
     * actually is.
     */
    private String requestCode() throws Exception {
        activity.telephone.setText(PHONE);
        activity.getVerifyCode.performClick();
        Server.await(() -> server.stub().verifyCode(PHONE) != null);
        return server.stub().verifyCode(PHONE);
    }

    @Test
    public void loginWithSentCodeStoresTokenAndConsumer() throws Exception {
        activity.verifyCodeText.setText(requestCode());
        activity.login.performClick();
        Server.await(() -> activity.isFinishing());

        assertFalse(Preferences.getString("config_token").isEmpty());
        assertTrue(Preferences.getString("consumer_info").contains(PHONE));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        String code = requestCode();
        // Picks a code that always differs from the issued one: if the stub sent 0000 it uses
        // 1111, and otherwise it uses 0000.
        activity.verifyCodeText.setText(code.equals("0000") ? "1111" : "0000");
        activity.login.performClick();
        // Waits until the login button is enabled again, then checks that the page stayed open and
        // no token was stored.
        Server.await(() -> activity.login.isEnabled());

        assertFalse(activity.isFinishing());
        assertNull(Preferences.getString("config_token"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginButtonNeedsPhoneAndCodeAndCodeButtonElevenDigits() {
        // Ten digits, one short of PHONE, so the code button stays disabled.
        activity.telephone.setText("1380000000");
        assertFalse(activity.getVerifyCode.isEnabled());
        activity.telephone.setText(PHONE);
        assertTrue(activity.getVerifyCode.isEnabled());
        assertFalse(activity.login.isEnabled());
        activity.verifyCodeText.setText("1234");
        assertTrue(activity.login.isEnabled());
    }

    @Test
    public void countdownFreesCodeButtonAfterSixtySecondsAndStopsWithThePage() throws Exception {
        requestCode();
        assertFalse(activity.getVerifyCode.isEnabled());
        // Sixty-one seconds of main-looper time, one past the countdown, so its last tick has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(activity.getVerifyCode.isEnabled());
        assertEquals("重新获取验证码", activity.getVerifyCode.getText().toString());

        activity.getVerifyCode.performClick();
        String counting = activity.getVerifyCode.getText().toString();
        // After destroy the countdown must not advance: another 61 seconds later, the label still
        // shows the value read just after the second tap.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNotEquals("重新获取验证码", activity.getVerifyCode.getText().toString());
        assertEquals(counting, activity.getVerifyCode.getText().toString());
    }
}
