/*
 * Checks how JPushMsgReceiver handles two broadcasts. A registration broadcast must store its id
 * under "jpush_registration_id", and a later empty id must leave that stored id in place. An
 * opened notification whose extra JSON names a message id must start WebActivity carrying that
 * message's content, while an extra with no messageId must start nothing. The message used is read
 * through ApiService after server.logIn, so its id and content are ones the server knows.
 */
package com.melvavio.app.site.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.app.activity.Server;
import com.melvavio.app.site.app.activity.WebActivity;
import com.melvavio.app.site.model.Message;
import com.melvavio.app.site.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JPushMsgReceiverTest {

    @Rule
    public final Server server = new Server();

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void registrationIdIsStoredAndAnOpenedNotificationOpensItsMessage() throws Exception {
        // Clears the key first, so the assertion below can only pass if the receiver wrote the id.
        Preferences.putString("jpush_registration_id", null);
        new JPushMsgReceiver().onReceive(app, new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-42"));
        assertEquals("reg-42", Preferences.getString("jpush_registration_id"));
        // Sends an empty id second: had the receiver stored it, the next check would read ""
        // instead of "reg-42".
        new JPushMsgReceiver().onReceive(app, new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, ""));
        assertEquals("reg-42", Preferences.getString("jpush_registration_id"));

        server.logIn("13800000006");
        // Takes the first listed message, so the notification below names a real id whose content
        // can be compared.
        Message message = ApiService.api.getMessages(0, 10).execute().body().getData().getMessageList().get(0);
        // Empties the started-activity queue, so the next started activity can only come from the
        // opened notification.
        shadowOf(app).clearNextStartedActivities();
        new JPushMsgReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageId\":" + message.getId() + "}"));
        // The test waits for a started activity to be queued before reading it, rather than
        // reading at once.
        Server.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Joins the class name and the extra into one string, so a failure shows both at once.
        assertEquals(WebActivity.class.getName() + " " + message.getContent(),
                opened.getComponent().getClassName() + " " + opened.getStringExtra("arg_content"));

        // "{}" carries no messageId, and the assertNull below expects no activity for it.
        new JPushMsgReceiver().onReceive(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
