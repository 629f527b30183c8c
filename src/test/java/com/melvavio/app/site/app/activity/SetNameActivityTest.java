/*
 * Edits the consumer's name and sex against the stub server, logged in with the same phone as the
 * stored profile. It checks the saved profile in preferences once the page finishes, including
 * that the tel field comes through the save unchanged.
 */
package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.melvavio.app.site.model.Consumer;
import com.melvavio.app.site.util.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetNameActivityTest {

    @Rule
    public final Server server = new Server();

    @Test
    public void savedNameAndSexAreStoredAndPageCloses() throws Exception {
        server.logIn("13800000003");
        // Sex "1" is the stored value that the male check below expects.
        Preferences.putString("consumer_info", "{\"name\":\"张三\",\"sex\":\"1\",\"tel\":\"13800000003\"}");
        final SetNameActivity activity = Robolectric.buildActivity(SetNameActivity.class).setup().get();
        assertTrue(activity.male.isChecked());

        // An empty name disables save, and typing a name enables it again.
        activity.name.setText("");
        assertFalse(activity.save.isEnabled());
        activity.name.setText("李四");
        assertTrue(activity.save.isEnabled());
        Server.click(activity.female);
        Server.click(activity.save);
        // The page finishing is taken as the sign that the save completed.
        Server.await(() -> activity.isFinishing());

        Consumer consumer = new Gson().fromJson(Preferences.getString("consumer_info"), Consumer.class);
        assertEquals("李四", consumer.getName());
        assertEquals(Consumer.femaleCons, consumer.getSex());
        assertEquals("13800000003", consumer.getTel());
    }
}
