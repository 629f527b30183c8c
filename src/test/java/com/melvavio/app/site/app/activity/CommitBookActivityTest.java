/*
 * Tests the booking form end to end under Robolectric. Each test reaches CommitBookActivity by
 * opening the price detail through HomeMaintainDetailActivityTest, which also starts the booking
 * fixture, and then following the detail's next-step intent. The address line is answered by
 * feeding a ConsumerAddress result back to the form, as the address screens would. One test books
 * and follows the success screen back home, and the other checks when the commit button is
 * enabled. The borrowed detail test's tearDown runs after each test so that the fixture it started
 * is stopped.
 */
package com.melvavio.app.site.app.activity;

import static com.melvavio.app.site.app.activity.BookingFixture.click;
import static com.melvavio.app.site.app.activity.Server.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.model.ConsumerAddress;
import com.melvavio.app.site.model.OrderBasic;
import com.melvavio.app.site.util.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class CommitBookActivityTest {

    /**
     * Used only as a helper, not run as a test: its open starts the fixture that this class
     * depends on, which is why its tearDown is called below.
     */
    private HomeMaintainDetailActivityTest detail = new HomeMaintainDetailActivityTest();

    @After
    public void tearDown() {
        detail.tearDown();
    }

    /**
     * The booking form for maintenance and brake pads, reached from the price detail's next step,
     * with the current city set to this one.
     */
    private CommitBookActivity open(String currentCity) throws Exception {
        // Products 1 and 3 priced in 深圳 give the ￥703.00 total that the booking form is expected
        // to carry over.
        HomeMaintainDetailActivity activity = detail.open("深圳", 1, 3);
        // Set after the detail has loaded and before the form opens, because the commit step
        // compares the address city with this value.
        Preferences.putString("current_city", currentCity);
        // Puts the name on the server account; the await below waits until the form's name field
        // shows it.
        ApiService.consumerApi.updateConsumer("张先生", "1").execute();
        click(activity.nextStepTextView);
        Intent form = shadowOf(activity).getNextStartedActivity();
        final CommitBookActivity book = Robolectric.buildActivity(CommitBookActivity.class, form).setup().get();
        await(() -> "张先生".equals(book.nameEditText.getText().toString()));
        assertEquals("13800000000", book.phoneEditText.getText().toString());
        return book;
    }

    /** The address screens' answer to the form's address line. */
    private static void chooseAddress(CommitBookActivity book, String city) {
        click(book.addressContainer);
        // The address line must start an activity for result; its intent is kept so that
        // receiveResult is matched to that request.
        Intent request = shadowOf(book).getNextStartedActivityForResult().intent;
        ConsumerAddress address = new ConsumerAddress();
        address.setCityName(city);
        address.setDistrictName("南山区");
        address.setCustomerAddress("科技园1号");
        // The address goes back under the "address" extra, the same key the address list returns
        // in choose mode.
        shadowOf(book).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("address", address));
    }

    @Test
    public void bookingCreatesTheOrderAndOpensTheSuccessScreen() throws Exception {
        final CommitBookActivity book = open("广州");
        assertEquals("￥703.00", book.payTotalTextView.getText().toString());
        chooseAddress(book, "深圳市");
        assertEquals("深圳市南山区科技园1号", book.addressTextView.getText().toString());

        click(book.commitTextView);
        // The address city 深圳市 differs from the current city 广州, so a toast warns, yet the booking
        // still goes through, as the following asserts show.
        assertEquals("预约地址在深圳市，不在当前城市广州", ShadowToast.getTextOfLatestToast());
        await(() -> book.isFinishing());
        assertEquals(BookSuccessActivity.class.getName(),
                shadowOf(book).getNextStartedActivity().getComponent().getClassName());
        // Reads the orders back from the server to prove that exactly one was created, with both
        // item names joined by "、".
        List<OrderBasic> orders = ApiService.orders.getOrders().execute().body().getData().getOrders();
        assertEquals(1, orders.size());
        assertEquals("小保养、更换刹车片", orders.get(0).getServiceItems());

        // Built without an intent; a back press must lead to MainActivity at tab index 0.
        BookSuccessActivity success = Robolectric.buildActivity(BookSuccessActivity.class).setup().get();
        success.onBackPressed();
        Intent home = shadowOf(success).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("tab_index", -1));
    }

    @Test
    public void commitNeedsNamePhoneAndACompleteAddress() throws Exception {
        CommitBookActivity book = open("深圳");
        assertFalse(book.commitTextView.isEnabled());
        chooseAddress(book, "");
        assertFalse(book.commitTextView.isEnabled());
        chooseAddress(book, "深圳市");
        assertTrue(book.commitTextView.isEnabled());
        book.phoneEditText.setText("");
        assertFalse(book.commitTextView.isEnabled());
        book.phoneEditText.setText("13800000000");
        assertTrue(book.commitTextView.isEnabled());
    }
}
