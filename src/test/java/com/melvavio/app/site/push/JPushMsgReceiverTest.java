package com.melvavio.app.site.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.melvavio.app.site.app.activity.MessageCenterActivity;
import com.melvavio.app.site.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushMsgReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registrationIdIsStoredAndAnOpenedNotificationOpensItsMessage() {
        Preferences.putString("jpush_registration_id", null);
        new JPushMsgReceiver().onReceive(app, new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-42"));
        assertEquals("reg-42", Preferences.getString("jpush_registration_id"));
        new JPushMsgReceiver().onReceive(app, new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, ""));
        assertEquals("reg-42", Preferences.getString("jpush_registration_id"));

        shadowOf(app).clearNextStartedActivities();
        new JPushMsgReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageId\":7}"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());

        new JPushMsgReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
