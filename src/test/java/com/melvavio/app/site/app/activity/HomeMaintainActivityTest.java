/*
 * Tests the product selection screen for home maintenance. A BookingFixture for 深圳 is created
 * before each test and stopped after it. open waits until maintainData has loaded. The tests cover
 * the fixture car's five products, toggling selection through both the checkbox and a row click,
 * the count label and the OK button, and the intent to the price detail carrying the car id and
 * the chosen product ids. They also cover a car returned from CarModelSelectActivity and the
 * logged-out state, which offers login.
 */
package com.melvavio.app.site.app.activity;

import static com.melvavio.app.site.app.activity.BookingFixture.click;
import static com.melvavio.app.site.app.activity.BookingFixture.row;
import static com.melvavio.app.site.app.activity.Server.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melvavio.app.site.R;
import com.melvavio.app.site.model.CarModel;
import com.melvavio.app.site.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeMaintainActivityTest {

    private BookingFixture fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new BookingFixture("深圳");
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    private static HomeMaintainActivity open() throws Exception {
        final HomeMaintainActivity activity = Robolectric.buildActivity(HomeMaintainActivity.class).setup().get();
        // maintainData stays null until the server answers.
        await(() -> activity.maintainData != null);
        return activity;
    }

    @Test
    public void productsForTheCarAreSelectedAndOkOpensThePriceDetail() throws Exception {
        HomeMaintainActivity activity = open();
        assertEquals(5, activity.productAdapter.getCount());
        assertEquals("奥迪 A4L 2015款 35 TFSI 自动标准型", activity.carModelTextView.getText().toString());
        // With nothing selected, OK is disabled.
        assertFalse(activity.selectedOkTextView.isEnabled());

        // The checkbox container of row 0 and a click on row 2 both toggle selection, giving 2;
        // clicking row 0 again drops the count to 1.
        click(row(activity.listView, 0).findViewById(R.id.checkbox_container));
        activity.listView.performItemClick(row(activity.listView, 2), 2, 2);
        assertEquals("2", activity.selectedNumTextView.getText().toString());
        assertTrue(activity.selectedOkTextView.isEnabled());
        click(row(activity.listView, 0).findViewById(R.id.checkbox_container));
        assertEquals("1", activity.selectedNumTextView.getText().toString());

        click(activity.selectedOkTextView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeMaintainDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BookingFixture.CAR, next.getIntExtra("car_model_id", 0));
        // Only row 2 is still selected, and its product id is 3.
        assertArrayEquals(new int[]{3}, next.getIntArrayExtra("product_ids"));
    }

    @Test
    public void carAddedThroughCarModelSelectIsSelectedAndListed() throws Exception {
        final HomeMaintainActivity activity = open();
        activity.openCarModelSelect();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CarModelSelectActivity.class.getName(), request.getComponent().getClassName());
        CarModel car = new CarModel();
        // Only the id is set on the returned model; the wait lasts until the label shows the name
        // for car 211.
        car.setId(211);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("carModel", car));
        await(() -> activity.carModelTextView.getText().toString().startsWith("本田 雅阁"));
        assertEquals(211, activity.carModelId);
    }

    @Test
    public void loggedOutOffersLogin() throws Exception {
        // An empty token counts as logged out, so the login area shows and the selection result is
        // hidden.
        Preferences.putString("config_token", "");
        HomeMaintainActivity activity = open();
        assertEquals(View.VISIBLE, activity.loginContainer.getVisibility());
        assertEquals(View.GONE, activity.selectResultContainer.getVisibility());
        click(activity.loginBtn);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
