package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvavio.app.site.app.Constants;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.stub.server.StubServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

/**
 * For the tests that talk to the server: as a rule, the server's stand-in on loopback for each
 * test, with ButterKnife's click gate open; and ways to run the main looper until the server's
 * answer has been handled, to tap debounced views and to log in.
 */
public class Server extends ExternalResource {

    private StubServer stub;

    @Override
    protected void before() throws Throwable {
        // A previous test may have left the gate closed, so every test starts with it open.
        openClickGate();
        stub = StubServer.start();
    }

    @Override
    protected void after() {
        stub.stop();
    }

    public StubServer stub() {
        return stub;
    }

    /** Stores a login token of the consumer with this phone, as a login does. */
    public void logIn(String phone) {
        storeToken(stub.loginToken(phone));
    }

    /** Starts a stand-in, as StubServer.start() does, on its seed as changed by edit. */
    public static StubServer start(Consumer<JsonObject> edit) throws IOException {
        // The seed path is relative to the directory the tests run from.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/com/melvavio/app/site/stub/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port; the resulting base URL is published under
        // BASE_URL_PROPERTY.
        StubServer stub = new StubServer(0, file.getPath());
        System.setProperty(StubServer.BASE_URL_PROPERTY, stub.getBaseUrl());
        return stub;
    }

    /**
     * ButterKnife's debounced clicks share one static "enabled again" flag, re-set by a task on the
     * main looper, which a test that ended before running it leaves false; this opens it.
     */
    public static void openClickGate() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Polls up to 500 times, each with 10 ms of real time and 10 ms of app time, about 5 seconds
     * in all; a condition met on the last step still passes the final check.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            step();
        }
        assertTrue("timed out", condition.call());
    }

    /** Lets two seconds of the app's time pass. */
    public static void settle() {
        // 200 steps of 10 ms each add up to 2 seconds of app time, with no real-time sleep.
        for (int i = 0; i < 200; i++) {
            step();
        }
    }

    /**
     * The clock moves on between tasks, so a view that animates itself by posting (the
     * pull-to-refresh header) ends as it would on a device.
     */
    private static void step() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        // At most 100 tasks per step, so a view that keeps posting cannot hold a step forever.
        for (int task = 0; task < 100 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
    }

    /** Taps a view whose listener ButterKnife debounces, and lets the app settle. */
    public static void click(View view) throws Exception {
        openClickGate();
        view.performClick();
        settle();
    }

    public static void storeToken(String token) {
        // commit writes synchronously, so the token is stored before the next line runs.
        EBYApplication.getInstance().getSharedPreference().edit().putString(Constants.CONFIG_TOKEN, token).commit();
    }
}
