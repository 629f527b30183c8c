/*
 * Covers choosing a city end to end. A city picked in CitySettingsActivity is stored under
 * current_city, and the home tab then reloads for it. A destroyed city screen ignores later
 * location fixes. The located city can be chosen on the city screen or accepted from an offer on
 * the home tab. A system property, set before and cleared after each test, tells the location
 * client its city, and Server.await polls until the async loads show.
 */
package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.melvavio.app.site.R;
import com.melvavio.app.site.app.EBYApplication;
import com.melvavio.app.site.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CitySettingsActivityTest {

    @Rule
    public final Server server = new Server();

    @Before
    public void setUp() throws Exception {
        // Sets the city the location client is to report; tearDown clears it so it cannot leak
        // into other tests.
        System.setProperty(LocationClient.CITY_PROPERTY, "北京");
    }

    @After
    public void tearDown() {
        System.clearProperty(LocationClient.CITY_PROPERTY);
    }

    /** Waits for the home tab to show the city and its top banners (深圳 has two, other cities one). */
    private static void awaitHome(MainActivity main, final String city, final int topBanners) throws Exception {
        // The home fragment is found by its tag and its view is taken once; the callable rereads
        // the widgets on each poll.
        final View home = main.getSupportFragmentManager().findFragmentByTag("home").getView();
        Server.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ViewPager pager = (ViewPager) home.findViewById(R.id.home_top_view_pager);
                // Checking both the label and the banner count ties the wait to data loaded for
                // that city, not just to the label text.
                return city.equals(((TextView) home.findViewById(R.id.home_nav_city)).getText().toString())
                        && pager.getAdapter().getCount() == topBanners;
            }
        });
    }

    /**
     * Returns the showing dialog whose message mentions the city, or null when there is none, in
     * which case a caller's findViewById throws.
     */
    private static Dialog offerOf(String city) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = (TextView) dialog.findViewById(R.id.message);
            if (dialog.isShowing() && message != null && message.getText().toString().contains(city)) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void pickingACityStoresItAndHomeReloadsWithIt() throws Exception {
        Preferences.putString("current_city", "深圳");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.location_container).performClick();
        assertEquals(CitySettingsActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // Pausing and stopping main stands for it going behind the city screen, so the later
        // restart replays what a user would see.
        main.pause().stop();

        final CitySettingsActivity cities = Robolectric.buildActivity(CitySettingsActivity.class).setup().get();
        Server.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Four cities in the grid and a filled located-city label mean that both loads
                // have arrived.
                return cities.allCityGridView.getAdapter().getCount() == 4
                        && "北京".equals(cities.locatedCityTextView.getText().toString());
            }
        });
        assertEquals("当前城市：深圳", cities.currentCityTextView.getText().toString());
        // The first region, 深圳 in the server's list, is marked selected to match the stored city.
        assertTrue(cities.regions.get(0).isSelected());

        // Grid position 1 is the second city, 广州.
        cities.allCityGridView.performItemClick(null, 1, 1);
        assertEquals("广州", Preferences.getString("current_city"));
        assertTrue(cities.isFinishing());

        // Back on home, the tab must reload for 广州, showing one top banner instead of 深圳's two.
        main.restart().start().resume();
        awaitHome(main.get(), "广州", 1);
    }

    @Test
    public void closedBeforeAFixItNoLongerListens() {
        // The screen is only created, never started, and is destroyed before any fix arrives. The
        // shared location service started afterwards delivers a fix that the dead screen must
        // ignore.
        ActivityController<CitySettingsActivity> controller = Robolectric.buildActivity(CitySettingsActivity.class).create();
        String located = controller.get().locatedCityTextView.getText().toString();
        controller.destroy();
        EBYApplication.getInstance().getLocationService().start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(located, controller.get().locatedCityTextView.getText().toString());
    }

    @Test
    public void locatedCityIsChosenThereAndOfferedOnHome() throws Exception {
        CitySettingsActivity cities = Robolectric.buildActivity(CitySettingsActivity.class).setup().get();
        // Idling once lets the location fix fill the located-city label before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        cities.locatedCityTextView.performClick();
        assertEquals("北京", Preferences.getString("current_city"));
        assertTrue(cities.isFinishing());

        // home offers a located city other than the chosen one
        Preferences.putString("current_city", "深圳");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home first loads the stored 深圳, with two banners. Because the located city differs, it
        // then offers 北京 in a dialog.
        awaitHome(main, "深圳", 2);
        // Accepting the offer stores 北京 and reloads home with one banner.
        offerOf("北京").findViewById(R.id.confirm_btn).performClick();
        assertEquals("北京", Preferences.getString("current_city"));
        awaitHome(main, "北京", 1);
    }
}
