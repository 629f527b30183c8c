/*
 * Exercises the message list against a stub server seeded through Server.start with thirteen
 * welcome messages, for a consumer logged in by token. setUp waits until the first page of ten is
 * in the adapter. The tests then page in the remaining three by scrolling to the footer, mark all
 * rows read both locally and on the server, and open a tapped row in WebActivity. They also check
 * that rows with no sendTime, or with a date-only sendTime, show an empty date and time. The class
 * starts the stub itself, so tearDown stops it.
 */
package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.model.Message;
import com.melvavio.app.site.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /**
     * Started by hand in setUp rather than through the Server rule, because the seed must be
     * changed before the server starts.
     */
    private StubServer server;
    private MessageCenterActivity activity;

    /** A consumer with 13 messages: a full page of ten, then three. */
    @Before
    public void setUp() throws Exception {
        JsonArray messages = new JsonArray();
        // Thirteen messages: ten fill page one and three remain, so paging ends after one more
        // request.
        for (int i = 1; i <= 13; i++) {
            JsonObject message = new JsonObject();
            message.addProperty("title", "消息" + i);
            message.addProperty("description", "内容" + i);
            message.addProperty("content", "内容" + i);
            messages.add(message);
        }
        // Server.start also sets the base URL property to this server, and it runs before the
        // activity is built so the app's requests reach it.
        server = Server.start(seed -> seed.add("welcomeMessages", messages));
        Server.storeToken(server.loginToken("13800000004"));

        activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // Waits for the first page; 10 is the page size that the paging test relies on.
        Server.await(() -> activity.messageAdapter.getCount() == 10);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pagesOfTenLoadOnScrollingToTheFooterUntilAllAreShown() throws Exception {
        // After the first page, more is expected and pageIndex is 1.
        assertTrue(activity.hasMore);
        assertEquals(1, activity.pageIndex);
        scrollToFooter();
        // a second idle before the page arrives asks for nothing more
        activity.onScrollStateChanged(activity.messageListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Two idle events fired before page two arrived, yet the count must settle at exactly 13;
        // adding page two twice would push it past 13 and the wait would time out.
        Server.await(() -> activity.messageAdapter.getCount() == 13);
        assertFalse(activity.hasMore);

        // With hasMore false, a third footer scroll must leave the count at 13 and pageIndex at 2;
        // the sleep and settle give any wrongly issued request time to arrive.
        scrollToFooter();
        Thread.sleep(200);
        Server.settle();
        assertEquals(13, activity.messageAdapter.getCount());
        assertEquals(2, activity.pageIndex);
    }

    @Test
    public void readAllMarksEveryRowAndTheServer() throws Exception {
        // Every row must read as read right after the tap; the server side is then polled until
        // the user's message count is 0.
        Server.click(activity.readAll);
        for (int i = 0; i < activity.messageAdapter.getCount(); i++) {
            assertTrue(activity.messageAdapter.getItem(i).isReaded());
        }
        Server.await(() -> ApiService.api.getUserInfo().execute().body().getData().getMsgCount() == 0);
    }

    @Test
    public void tappedRowShowsReadAndOpensTheMessage() throws Exception {
        // Item 0 holds the thirteenth seeded message, as the expected content below shows.
        Message first = activity.messageAdapter.getItem(0);
        assertFalse(first.isReaded());
        activity.messageListView.performItemClick(null, 0, 0);
        assertTrue(first.isReaded());
        Server.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Class, content and content type are joined into one string, so a mismatch reports all
        // three at once.
        assertEquals(WebActivity.class.getName() + " 内容13 text", opened.getComponent().getClassName() + " "
                + opened.getStringExtra("arg_content") + " " + opened.getStringExtra("arg_content_type"));
        Server.settle();
        // Builds the WebActivity from the captured intent to check that the content is loaded into
        // its WebView as data.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
        assertEquals("内容13", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadData().data);
    }

    @Test
    public void aMissingOrShortSendTimeShowsNoDate() {
        Gson gson = new Gson();
        // Replaces the rows with one message that has no sendTime and one whose sendTime is a date
        // with no time part.
        activity.messageAdapter.setItems(Arrays.asList(gson.fromJson("{\"title\":\"无时间\"}", Message.class),
                gson.fromJson("{\"title\":\"只有日期\",\"sendTime\":\"2016-03-01\"}", Message.class)));
        for (int i = 0; i < 2; i++) {
            View row = activity.messageAdapter.getView(i, null, activity.messageListView);
            // Date and time are concatenated, so both must be empty for the assertion to pass.
            assertEquals("", ((TextView) row.findViewById(R.id.date)).getText().toString()
                    + ((TextView) row.findViewById(R.id.time)).getText());
        }
    }

    /**
     * Selects the last row and lets layout settle, so that the idle scroll event sees the list at
     * its end.
     */
    private void scrollToFooter() {
        activity.messageListView.setSelection(activity.messageListView.getCount() - 1);
        Server.settle();
        activity.onScrollStateChanged(activity.messageListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
