/*
 * Tests the address add and edit form against the test Server, logged in before each test. open
 * treats a click listener on the district row as the sign that the region data has arrived.
 * pickDistrict opens the region picker dialog, turns only its third column to a row and confirms,
 * so the first two columns keep their starting values. The tests cover adding for a caller's
 * result through the picker and the suggestion list, editing an existing address in place, the
 * checks save makes, and building the picker from cached regions when the server can't be reached.
 */
package com.melvavio.app.site.app.activity;

import static com.melvavio.app.site.app.activity.CommonAddressActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.model.ConsumerAddress;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonAddressAddActivityTest {

    @Rule
    public final Server server = new Server();

    @Before
    public void setUp() throws Exception {
        server.logIn("13800000002");
    }

    private static CommonAddressAddActivity open(Intent intent) throws Exception {
        final CommonAddressAddActivity activity = Robolectric.buildActivity(CommonAddressAddActivity.class, intent).setup().get();
        // The district row only gets its listener once the regions are loaded, so before that a
        // click would do nothing.
        Server.await(() -> activity.districtLayout.hasOnClickListeners());
        return activity;
    }

    /** Opens the district picker, turns its district column to the given row and confirms. */
    private static void pickDistrict(CommonAddressAddActivity activity, int districtRow) {
        activity.districtLayout.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds the columns in its first child; column index 2 is the
        // district, and with the default columns row 2 gives 深圳市南山区 in the first test.
        ViewGroup columns = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) columns.getChildAt(2)).setValue(districtRow);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirm button's posted work update the district text before the caller reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ConsumerAddress> serverAddresses() throws Exception {
        return ApiService.addressApi.getAddressList().execute().body().getData().getAddresses();
    }

    @Test
    public void addForTheBookingFormThroughPickerAndSuggestionReturnsTheAddress() throws Exception {
        // add_for_result makes save return the new address as the activity result.
        final CommonAddressAddActivity activity = open(new Intent().putExtra("add_for_result", true));
        pickDistrict(activity, 2);
        assertEquals("深圳市南山区", activity.district.getText().toString());

        // A partial address brings up suggestions; the wait lasts until the single match is shown
        // and part2 is visible.
        activity.concreteAddress.setText("科技");
        Server.await(() -> activity.addressListView.getChildCount() == 1);
        assertEquals(View.VISIBLE, activity.part2.getVisibility());
        // Choosing the suggestion fills the field with the full text and empties the suggestion
        // adapter.
        activity.addressListView.performItemClick(activity.addressListView.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("科技园", activity.concreteAddress.getText().toString());
        assertEquals(0, activity.addressAdapter.getCount());

        tap(activity.save);
        Server.await(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ConsumerAddress added = (ConsumerAddress) shadowOf(activity).getResultIntent().getSerializableExtra("address");
        // The account holds only this address, so index 0 is the one just stored, and its id must
        // equal the returned one.
        ConsumerAddress stored = serverAddresses().get(0);
        assertEquals(stored.getId(), added.getId());
        assertEquals("深圳市南山区科技园", added.getCityName() + added.getDistrictName() + added.getCustomerAddress());
        assertEquals("深圳市南山区科技园", stored.getCityName() + stored.getDistrictName() + stored.getCustomerAddress());
    }

    @Test
    public void editUpdatesTheAddressAndCloses() throws Exception {
        // Created directly through the API; passing it as "address" opens the form in edit mode,
        // with the district filled in.
        ConsumerAddress address = ApiService.service.addAddress("广州市", "天河区", "天河城").execute().body().getData();
        final CommonAddressAddActivity activity = open(new Intent().putExtra("address", address));
        assertEquals("广州市天河区", activity.district.getText().toString());

        activity.concreteAddress.setText("珠江新城");
        tap(activity.save);
        Server.await(() -> activity.isFinishing());
        assertEquals("修改地址成功", ShadowToast.getTextOfLatestToast());
        // Still one address, so the edit changed the existing record instead of adding a new one.
        assertEquals(1, serverAddresses().size());
        assertEquals("珠江新城", serverAddresses().get(0).getCustomerAddress());
    }

    @Test
    public void saveNeedsDistrictAndDetail_regionsComeFromTheCacheNextTime() throws Exception {
        // This first form loads the regions from the server, which fills the cache; the activity
        // itself isn't used again.
        open(new Intent());
        // the second form builds its picker from the cache at once, with the server out of reach
        System.setProperty("eby.api.base", "http://127.0.0.1:9/");
        CommonAddressAddActivity activity = Robolectric.buildActivity(CommonAddressAddActivity.class).setup().get();
        assertTrue(activity.districtLayout.hasOnClickListeners());

        // Save with no district gives one toast, and save with a district but no detail gives
        // another; in both cases the form stays open.
        tap(activity.save);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        pickDistrict(activity, 0);
        tap(activity.save);
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
