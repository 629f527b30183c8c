/*
 * Runs HomeFragment inside MainActivity against a StubServer started by each test. It covers
 * loading and failed loads, banner and product links that ask for a login first, the menu's
 * car-model step, the ad-layer dialog and its cache, and the update prompt. Preferences are
 * written before startHome so that the first load reads them. Helpers idle the main looper or poll
 * because results arrive from background calls. The update prompt is found through ShadowDialog as
 * the latest CommonDialog that is still showing.
 */
package com.melvavio.app.site.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvavio.app.site.R;
import com.melvavio.app.site.app.activity.CarModelSelectActivity;
import com.melvavio.app.site.app.activity.LoginActivity;
import com.melvavio.app.site.app.activity.MainActivity;
import com.melvavio.app.site.app.activity.Server;
import com.melvavio.app.site.app.activity.WebActivity;
import com.melvavio.app.site.app.dialog.AdDialog;
import com.melvavio.app.site.app.dialog.CommonDialog;
import com.melvavio.app.site.model.AdLayersCache;
import com.melvavio.app.site.model.AppBanner;
import com.melvavio.app.site.model.CarModel;
import com.melvavio.app.site.router.ActivityRouter;
import com.melvavio.app.site.stub.server.StubServer;
import com.melvavio.app.site.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Server time stored with the cached ad layers. Passing the same value back to handleAdLayers
     * is the "unchanged layers" case.
     */
    private static final String LAYERS_TIME = "2026-12-01 10:00:00";

    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void openClickGate() throws Exception {
        Server.openClickGate();
    }

    @After
    public void tearDown() {
        // Some tests never start a server, and tearDown must then skip stop().
        if (server != null) {
            server.stop();
        }
    }

    private void startServer() throws IOException {
        server = StubServer.start();
    }

    /** A stand-in whose app version is below minVersion, so that every update is forced. */
    private void startServerWithForcedUpdate() throws IOException {
        // The seed hook edits the server's JSON before it serves anything. Only app.minVersion
        // changes, so everything else matches startServer.
        server = Server.start(seed -> seed.getAsJsonObject("app").addProperty("minVersion", "2.1.0"));
    }

    /** The cached ad layers as the server's current ones, so the home page shows no ad. */
    private static void cacheAdLayers(String systemTime, long time) {
        // Stored under "ad_layer" as Gson JSON, the same form the adCacheBranches test reads back.
        // The single empty AppBanner only makes the list non-empty.
        AdLayersCache cache = new AdLayersCache();
        cache.setAdLayers(Collections.singletonList(new AppBanner()));
        cache.setSystemTime(systemTime);
        cache.setTime(time);
        Preferences.putString("ad_layer", new Gson().toJson(cache));
    }

    private HomeFragment startHome() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        final HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home");
        // Either outcome ends the wait: homeData is set on success, or the error view becomes
        // visible on failure. Tests that stop the server therefore do not hang.
        Server.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.homeData != null || home.errorView.getVisibility() == View.VISIBLE;
            }
        });
        return home;
    }

    private static Intent nextStarted(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Activities are started after background replies arrive, so this polls up to 500 times at
        // 10 ms each, about five seconds, idling the looper every round before assertNotNull
        // fails.
        for (int i = 0; i < 500 && intent == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(intent);
        return intent;
    }

    private static void closeAd(HomeFragment home) {
        shadowOf(Looper.getMainLooper()).idle();
        // The ad is a child fragment of HomeFragment tagged "adDialog", and its close button must
        // clear adShown once the looper runs.
        home.getChildFragmentManager().findFragmentByTag("adDialog").getView().findViewById(R.id.close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.adShown);
    }

    private static Dialog shownUpdatePrompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is a CommonDialog that is still showing, so a
        // dismissed prompt counts as absent.
        return dialog instanceof CommonDialog && dialog.isShowing() ? dialog : null;
    }

    /** Lets the one-second resume task run and waits for the update prompt it leads to. */
    private static Dialog awaitUpdatePrompt() throws Exception {
        // Moves the main looper's clock forward one second so that the task delayed on resume
        // runs.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Server.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shownUpdatePrompt() != null;
            }
        });
        return shownUpdatePrompt();
    }

    @Test
    public void homeFillsFromTheChosenCitysData() throws Exception {
        startServer();
        // Written before the activity starts, so the first load asks for this city.
        Preferences.putString("current_city", "广州");
        HomeFragment home = startHome();

        assertEquals(View.VISIBLE, home.contentView.getVisibility());
        assertEquals(View.GONE, home.errorView.getVisibility());
        assertEquals("广州", home.homeNavCity.getText().toString());
        // 深圳 has a second top banner of its own
        assertEquals(1, home.topBannerAdapter.getCount());
        assertEquals(3, home.homeMenuGridView.getAdapter().getCount());
        // the hot activities under their header
        assertEquals(3, home.homeHotActivityListView.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.hotProduct.getVisibility());
        // The middle banner's view is tagged with the first adBanner entry of the loaded data.
        assertEquals(home.homeData.getAdBanner().get(0), home.homeMiddleBanner.getTag());
    }

    @Test
    public void failedLoadShowsTheErrorViewWhoseTapLoadsAgain() throws Exception {
        startServer();
        // Stopping the server right after starting it leaves nothing answering, so the first load
        // takes the error path.
        server.stop();
        final HomeFragment home = startHome();
        assertEquals(View.VISIBLE, home.errorView.getVisibility());
        assertNull(home.homeData);

        // A new server answers the retry that the tap on the error view must start.
        startServer();
        home.errorView.performClick();
        Server.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.homeData != null;
            }
        });
        assertEquals(View.VISIBLE, home.contentView.getVisibility());
        assertEquals(View.GONE, home.errorView.getVisibility());
    }

    @Test
    public void bannerAndHotProductOpenTheirScreensLoginFirst() throws Exception {
        startServer();
        // Layers cached with the current time keep the ad dialog from showing over the views
        // tapped here.
        cacheAdLayers(LAYERS_TIME, System.currentTimeMillis());
        HomeFragment home = startHome();

        home.homeMiddleBanner.performClick();
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The banner's link is the server base URL plus a relative path, passed in the
        // "arg_content" extra.
        assertEquals(server.getBaseUrl() + "pages/invite", web.getStringExtra("arg_content"));

        View product = home.hotProduct.findViewById(R.id.hot_product_item);
        product.performClick();
        // Without a token, tapping the product opens LoginActivity instead of its page.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        Preferences.putString("config_token", server.loginToken("13800000000"));
        // Pause and resume let the fragment see the new token, and the one-second idle runs the
        // delayed resume task before the next tap.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        product.performClick();
        web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("arg_content");
        // The logged-in link is an activity page that carries the consumer id, with the product
        // page URL-encoded as its url parameter.
        assertTrue(url, url.startsWith(server.getBaseUrl() + "pages/activity?consumerId="));
        assertTrue(url, url.endsWith("&url=" + java.net.URLEncoder.encode(
                server.getBaseUrl() + "pages/maintain?productId=1", "UTF-8")));
    }

    @Test
    public void maintenanceMenuItemChoosesACarModelThenOpensTheBooking() throws Exception {
        startServer();
        cacheAdLayers(LAYERS_TIME, System.currentTimeMillis());
        Preferences.putString("config_token", server.loginToken("13800000000"));
        HomeFragment home = startHome();

        // Position 0 of the menu grid is the maintenance item.
        home.homeMenuGridView.performItemClick(null, 0, 0);
        Intent choice = nextStarted(main);
        assertEquals(CarModelSelectActivity.class.getName(), choice.getComponent().getClassName());

        CarModel carModel = new CarModel();
        carModel.setId(111);
        // Returning a CarModel as the picker's result must lead straight to the booking screen
        // named by ActivityRouter.HOME_MAINTAIN.
        shadowOf(main).receiveResult(choice, Activity.RESULT_OK, new Intent().putExtra("carModel", carModel));
        assertEquals(ActivityRouter.HOME_MAINTAIN, nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void newAdLayersShowTheAdOnceAndClosingItLetsTheUpdatePromptShow() throws Exception {
        startServer();
        final HomeFragment home = startHome();
        // Nothing is cached here, so the server's layers count as new and the ad dialog is added
        // on the first load.
        final AdDialog ad = (AdDialog) home.getChildFragmentManager().findFragmentByTag("adDialog");
        assertTrue(ad.isAdded());
        Server.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ViewPager) ad.getView().findViewById(R.id.ad_view_pager)).getAdapter().getCount() == 1;
            }
        });
        // the update information came while the ad showed: no prompt over it
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Server.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.appResource != null;
            }
        });
        // A set appResource shows that the update data has arrived, yet no prompt is up while the
        // ad shows.
        assertNull(shownUpdatePrompt());

        ad.getView().findViewById(R.id.close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isAdded());
        // Closing the ad is what lets the held-back prompt appear.
        assertNotNull(shownUpdatePrompt());

        // the same layers again: no second ad
        final Object firstData = home.homeData;
        // The layers are now cached with this server time. Waiting for a different homeData object
        // proves the reload has finished before the ad flags are checked.
        home.loadHomeData();
        Server.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return home.homeData != firstData;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.adShown);
        assertFalse(ad.isAdded());
    }

    @Test
    public void forcedUpdateShowsThePromptThoughOneShowedToday() throws Exception {
        startServerWithForcedUpdate();
        cacheAdLayers(LAYERS_TIME, System.currentTimeMillis());
        // A last-shown time of now would hold back an optional prompt for the day, but a forced
        // one must show anyway.
        Preferences.putLong("app_update_last_show_time", System.currentTimeMillis());
        startHome();
        Dialog prompt = awaitUpdatePrompt();
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.confirm_btn).getVisibility());
        // A forced prompt offers no cancel button.
        assertEquals(View.GONE, prompt.findViewById(R.id.cancel_btn).getVisibility());
        assertTrue(((TextView) prompt.findViewById(R.id.message)).getText().toString().startsWith("发现新版本"));
    }

    @Test
    public void adCacheBranches() throws Exception {
        startServer();
        cacheAdLayers(LAYERS_TIME, System.currentTimeMillis());
        HomeFragment home = startHome();
        // The cache holds the same server time, written just now, so the first load shows no ad.
        assertFalse(home.adShown);

        // the same server time within a day: no ad
        home.handleAdLayers(home.homeData.getAdLayers(), LAYERS_TIME);
        assertFalse(home.adShown);

        // a new server time: shown, and the cache takes the new time
        home.handleAdLayers(home.homeData.getAdLayers(), "2026-12-10 10:00:00");
        assertTrue(home.adShown);
        assertEquals("2026-12-10 10:00:00",
                new Gson().fromJson(Preferences.getString("ad_layer"), AdLayersCache.class).getSystemTime());
        closeAd(home);

        // the same time, but the cache is over a day old: shown again
        cacheAdLayers(LAYERS_TIME, System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        home.handleAdLayers(home.homeData.getAdLayers(), LAYERS_TIME);
        assertTrue(home.adShown);
        closeAd(home);

        // nothing cached and no layers: nothing shown, nothing cached
        Preferences.putString("ad_layer", null);
        // With the key cleared and null layers passed, the cache must stay empty.
        home.handleAdLayers(null, LAYERS_TIME);
        assertFalse(home.adShown);
        assertNull(Preferences.getString("ad_layer"));
    }

    @Test
    public void optionalUpdatePromptShowsOnceADay() throws Exception {
        startServer();
        cacheAdLayers(LAYERS_TIME, System.currentTimeMillis());
        // Last shown 25 hours ago, so an optional prompt is due again.
        Preferences.putLong("app_update_last_show_time", System.currentTimeMillis() - 25 * 60 * 60 * 1000L);
        HomeFragment home = startHome();
        Dialog prompt = awaitUpdatePrompt();
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.cancel_btn).getVisibility());
        long shownAt = Preferences.getLong("app_update_last_show_time", 0);
        // Showing the prompt records the time it was shown, which must be within a minute of now.
        assertTrue(System.currentTimeMillis() - shownAt < 60 * 1000);

        prompt.findViewById(R.id.cancel_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Asking again after a cancel must show nothing, because the recorded time is less than a
        // day old.
        home.showUpdateIfNeed();
        assertNull(shownUpdatePrompt());
    }
}
