/*
 * Drives CarModelSelectActivity through its brand, series and model steps against the rule's
 * server. setUp waits until the indexed brand adapter holds rows. Each test then taps rows, waits
 * with Server.await for the background loads, and checks BrandSeriesFragment's or
 * CarModelsFragment's views, the back stack and the result the activity finishes with. The chosen
 * CarModel returns to the caller under the "carModel" extra of the result intent.
 */
package com.melvavio.app.site.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.site.R;
import com.melvavio.app.site.app.activity.CarModelSelectActivity;
import com.melvavio.app.site.model.CarBrand;
import com.melvavio.app.site.model.CarModel;
import com.melvavio.app.site.app.activity.Server;
import com.melvavio.app.site.stub.server.StubServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarModelSelectTest {
    /**
     * As a JUnit rule the server is set up before each test and torn down after it, so every test
     * sees the same seeded data.
     */
    @Rule
    public final Server server = new Server();
    private ActivityController<CarModelSelectActivity> controller;
    private CarModelSelectActivity activity;
    private BrandSeriesFragment brands;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(CarModelSelectActivity.class).setup();
        activity = controller.get();
        brands = (BrandSeriesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // Brands load off the main thread, so no test may start before the list has rows.
        Server.await(() -> brands.brandAdapter.getCount() > 0);
    }

    /** Taps the indexed list's row of this brand (after the hot-brand header). */
    private void tapBrand(String name) {
        for (int i = 0; i < brands.brandAdapter.getCount(); i++) {
            Object item = brands.brandAdapter.getItem(i);
            if (item instanceof CarBrand && name.equals(((CarBrand) item).getName())) {
                // The hot-brand grid is the list's one header view, so list positions are the
                // adapter index plus one. For example, adapter index 3 is clicked at list position
                // 4.
                brands.quickIndexListView.getPinnedHeaderListView().performItemClick(null, 1 + i, i);
                return;
            }
        }
        // Failing with the brand's name points straight at the row that is missing from the seed.
        throw new AssertionError(name);
    }

    @Test
    public void brandsComeByLetterWithTheHotBrandsAndAreKeptForTheNextResume() throws Exception {
        // Sections follow the brands' first letters in order, so children (1, 0) and (1, 1) are
        // the first two brands under B.
        assertEquals("[A, B, D, F]", brands.brandAdapter.getSectionList().toString());
        assertEquals("本田", ((CarBrand) brands.brandAdapter.getChild(1, 0)).getName());
        assertEquals("宝马", ((CarBrand) brands.brandAdapter.getChild(1, 1)).getName());
        assertEquals(3, brands.hotBrandAdapter.getCount());
        assertEquals("大众", brands.hotBrandAdapter.getItem(2).getName());

        // without an answer from the server the kept list is shown
        brands.brandAdapter.setData(new LinkedHashMap<String, List<CarBrand>>());
        // After this the reload on resume gets no answer, so any rows that come back must come
        // from the copy kept by the earlier load.
        System.setProperty(StubServer.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        controller.pause().resume();
        Server.await(() -> brands.brandAdapter.getCount() > 0);
        assertEquals(4, brands.brandAdapter.getSectionList().size());
    }

    @Test
    public void aViewOrScreenMadeAgainKeepsOneHotBrandHeaderAndOneBrandPage() {
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detaching and then attaching rebuilds the fragment's view. If a header were added on
        // each view creation, the count below would be two.
        fragments.beginTransaction().detach(brands).commit();
        fragments.executePendingTransactions();
        fragments.beginTransaction().attach(brands).commit();
        fragments.executePendingTransactions();
        assertEquals(1, brands.quickIndexListView.getPinnedHeaderListView().getHeaderViewsCount());

        // recreate() rebuilds the activity and its fragments from saved state, and a single
        // back-stack entry shows the brand page was not pushed again.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aBrandOpensItsSeriesInTheDrawer() throws Exception {
        tapBrand("本田");
        Server.await(() -> brands.seriesAdapter.getCount() > 0);
        assertEquals("本田", brands.brandName.getText().toString());
        assertEquals(View.VISIBLE, brands.detail.getVisibility());
        assertEquals("雅阁", brands.seriesAdapter.getItem(0).getName());
        assertEquals("思域", brands.seriesAdapter.getItem(1).getName());

        ((AdapterView<?>) activity.findViewById(R.id.hot_brand_grid_view)).performItemClick(null, 0, 0);
        Server.await(() -> "奥迪".equals(brands.brandName.getText().toString()));
        assertEquals("A4L", brands.seriesAdapter.getItem(0).getName());
    }

    @Test
    public void aSeriesOpensItsModelsAndAModelGoesBackToTheCaller() throws Exception {
        tapBrand("奥迪");
        Server.await(() -> brands.seriesAdapter.getCount() > 0);
        brands.seriesListView.performItemClick(null, 0, 0);
        // The switch to the models page is a transaction posted to the main looper, which must
        // idle before findFragmentById can return the new fragment.
        ShadowLooper.idleMainLooper();
        CarModelsFragment models = (CarModelsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        Server.await(() -> models.modelAdapter.getCount() == 2);
        assertEquals("奥迪 A4L", models.brandSeriesName.getText().toString());
        assertEquals(View.GONE, models.noCarModelTip.getVisibility());

        // back leaves the models for the brands
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Popping the models page leaves only the brand entry on the stack, so the activity stays
        // open.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        brands.seriesListView.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        CarModelsFragment again = (CarModelsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        Server.await(() -> again.modelAdapter.getCount() == 2);
        // Position 1 is the second model, and its id and name must come back in the result extra
        // checked below.
        again.listView.performItemClick(null, 1, 1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CarModel chosen = (CarModel) shadowOf(activity).getResultIntent().getSerializableExtra("carModel");
        assertEquals(112, chosen.getId());
        assertEquals("2016款 45 TFSI quattro", chosen.getName());
    }

    @Test
    public void backFromTheBrandsClosesWithoutAModel() {
        // With only the brand page on the stack, back finishes the activity with RESULT_CANCELED.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
