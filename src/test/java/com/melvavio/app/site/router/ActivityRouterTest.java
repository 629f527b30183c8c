package com.melvavio.app.site.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvavio.app.site.app.activity.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {

    @Test
    public void appLinksFindTheirScreensAndOtherLinksAreWebPages() {
        assertEquals(ActivityRouter.HOME_MAINTAIN, ActivityRouter.find("bridgeapi://homeMaintain"));
        assertEquals(ActivityRouter.HOME_MAINTAIN, ActivityRouter.find("BridgeApi://HOMEMAINTAIN?from=home"));
        assertNull(ActivityRouter.find("bridgeapi://unknown"));
        // An http link whose path ends in homeMaintain still gives null, so only the bridgeapi
        // scheme is mapped.
        assertNull(ActivityRouter.find("http://127.0.0.1/pages/homeMaintain"));
        assertNull(ActivityRouter.find(null));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(new ActivityRouter(activity).route("bridgeapi://messageCenter"));
        assertEquals("com.melvavio.app.site.app.activity.MessageCenterActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a web view's router leaves other links to the web view
        assertFalse(new ActivityRouter(activity, false).route("http://127.0.0.1/pages/wash"));
        assertFalse(new ActivityRouter(activity).route("bridgeapi://unknown"));
        // Neither false route above started an activity, so the queue is still empty here.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // With the one-argument constructor, the same http link the false router declined is taken
        // and opened as a web page.
        assertTrue(new ActivityRouter(activity).route("http://127.0.0.1/pages/wash"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/pages/wash", web.getStringExtra("arg_content"));
    }
}
