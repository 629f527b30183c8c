/*
 * Tests the feedback flow. Entering text enables submit, and submitting through Server.click sends
 * the feedback to the test server, after which the activity finishes and starts
 * FeedbackSuccessActivity. That page is built from the same intent, and its button leads to
 * MainActivity at tab index 0.
 */
package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule
    public final Server server = new Server();

    @Test
    public void sentFeedbackLeadsToSuccessPageWhoseButtonGoesHome() throws Exception {
        final FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.advise.setText("希望增加夜间上门");
        assertTrue(activity.submit.isEnabled());
        Server.click(activity.submit);
        // The finish comes only after the server answers, so the test waits for it.
        Server.await(() -> activity.isFinishing());

        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackSuccessActivity.class.getName(), success.getComponent().getClassName());
        FeedbackSuccessActivity page = Robolectric.buildActivity(FeedbackSuccessActivity.class, success).setup().get();
        Server.click(page.goBackHome);
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("tab_index", -1));
    }
}
