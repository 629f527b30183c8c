package com.melvavio.app.site.app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.stub.server.StubServer;
import com.melvavio.app.site.util.Preferences;

import java.time.Duration;

/**
 * The booking tests' world: the server's stand-in in-process, a logged-in consumer with a car in
 * a city, and ways to touch list rows.
 */
final class BookingFixture {

    static final int CAR = 111;

    final StubServer server;

    BookingFixture(String city) throws Exception {
        Server.openClickGate();
        server = StubServer.start();
        // The consumer is logged in by storing a token issued for this phone number.
        Preferences.putString("config_token", server.loginToken("13800000000"));
        Preferences.putString("current_city", city);
        // execute() runs synchronously on the test thread, so the car exists before any screen
        // opens. Its answer is not checked.
        ApiService.carModelApi.addCarModel(CAR).execute();
    }

    void stop() {
        server.stop();
    }

    static void idle() {
        // Moves the main looper's clock 20 ms and runs the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /** The list's row at this position, scrolled into view. */
    static View row(ListView listView, int position) {
        // Brings the row to the top, so it is among the laid-out children.
        listView.setSelection(position);
        idle();
        // getChildAt counts only visible children, hence the offset. It gives null for a row that
        // is not laid out.
        return listView.getChildAt(position - listView.getFirstVisiblePosition());
    }
}
