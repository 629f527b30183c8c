/*
 * Tests the common-address list against the test Server. Before each test it logs in and adds two
 * addresses, and the first one added becomes the default. open waits until both rows are drawn,
 * check reaches a row's checkbox, and serverAddresses reads the list back so the server-side
 * default flags can be compared with the screen. The tests cover the default check mark, the edit
 * and add navigation, moving the default, and choose mode, which returns the tapped address
 * without touching the default.
 */
package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.model.ConsumerAddress;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonAddressActivityTest {

    @Rule
    public final Server server = new Server();

    @Before
    public void setUp() throws Exception {
        // The address calls below run as this logged-in account.
        server.logIn("13800000001");
        // the first address added becomes the default
        ApiService.service.addAddress("深圳市", "南山区", "科技园").execute();
        ApiService.service.addAddress("广州市", "天河区", "天河城").execute();
    }

    private CommonAddressActivity open(Intent intent) throws Exception {
        final CommonAddressActivity activity = Robolectric.buildActivity(CommonAddressActivity.class, intent).setup().get();
        // The list fills asynchronously; rows are counted as child views, so the wait lasts until
        // both are actually laid out.
        Server.await(() -> activity.addressListView.getChildCount() == 2);
        return activity;
    }

    private static CheckBox check(CommonAddressActivity activity, int row) {
        // Rows are reached by child index, which works here because both rows fit on screen as
        // children.
        return (CheckBox) activity.addressListView.getChildAt(row).findViewById(R.id.checked);
    }

    /** A click on a ButterKnife listener, its click gate opened first. */
    static void tap(View view) throws Exception {
        // ButterKnife's debouncing listener drops a click until its posted reset has run; the gate
        // is opened first so this click is not ignored.
        Server.openClickGate();
        view.performClick();
        // Idles the main looper so that work posted by the click finishes before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ConsumerAddress> serverAddresses() throws Exception {
        // Index 0 is the first address added (深圳), which the tests rely on.
        return ApiService.addressApi.getAddressList().execute().body().getData().getAddresses();
    }

    @Test
    public void listShowsDefaultChecked_rowOpensEditAndAddOpensEmptyForm() throws Exception {
        CommonAddressActivity activity = open(new Intent());
        assertTrue(check(activity, 0).isChecked());
        assertFalse(check(activity, 1).isChecked());
        // selectedAddress starts out as the server's default, the first address added.
        assertEquals(serverAddresses().get(0).getId(), activity.selectedAddress.getId());

        ShadowActivity shadow = shadowOf(activity);
        // The row's address container opens the edit form, passing the address as a serializable
        // extra.
        activity.addressListView.getChildAt(1).findViewById(R.id.address_container).performClick();
        Intent edit = shadow.getNextStartedActivity();
        assertEquals(CommonAddressAddActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("天河城", ((ConsumerAddress) edit.getSerializableExtra("address")).getCustomerAddress());

        tap(activity.addNewAddress);
        Intent add = shadow.getNextStartedActivity();
        assertEquals(CommonAddressAddActivity.class.getName(), add.getComponent().getClassName());
        // With no "address" extra, the add button's form opens empty.
        assertNull(add.getSerializableExtra("address"));
    }

    @Test
    public void checkingAnotherMakesItTheDefaultAndTheDefaultStaysChecked() throws Exception {
        final CommonAddressActivity activity = open(new Intent());
        final long second = serverAddresses().get(1).getId();

        // Clicking the checkbox of the current default leaves it checked, so a default can't be
        // unset this way.
        check(activity, 0).performClick();
        assertTrue(check(activity, 0).isChecked());

        // Tapping the second row's container makes that row the default; the change goes through
        // the server, so the test waits for both the id and the old check mark to update.
        tap(activity.addressListView.getChildAt(1).findViewById(R.id.checkbox_container));
        Server.await(() -> activity.selectedAddress.getId() == second && !check(activity, 0).isChecked());
        assertTrue(check(activity, 1).isChecked());
        // On the server the old default's select flag is now 0 and the new one's is 1.
        assertEquals(0, serverAddresses().get(0).getSelect());
        assertEquals(1, serverAddresses().get(1).getSelect());
    }

    @Test
    public void chooseModeReturnsTheTappedAddressAndLeavesTheDefault() throws Exception {
        // The chooseAddress extra switches the screen into choose mode.
        CommonAddressActivity activity = open(new Intent().putExtra("chooseAddress", true));

        tap(activity.addressListView.getChildAt(1).findViewById(R.id.checkbox_container));
        // In choose mode a tap finishes at once with RESULT_OK and the tapped address, and the
        // server flags stay as they were.
        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ConsumerAddress chosen = (ConsumerAddress) shadow.getResultIntent().getSerializableExtra("address");
        assertEquals("天河城", chosen.getCustomerAddress());
        assertEquals(1, serverAddresses().get(0).getSelect());
        assertEquals(0, serverAddresses().get(1).getSelect());
    }
}
