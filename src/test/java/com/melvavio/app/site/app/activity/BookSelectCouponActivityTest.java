/*
 * Follows choosing a coupon for a booking. The booking screen opens the coupon list for a result,
 * the one coupon offered is picked, and the result is passed back. The test then checks the price,
 * the coupon label and the checkbox state. Setup and teardown come from
 * HomeMaintainDetailActivityTest.
 */
package com.melvavio.app.site.app.activity;

import static com.melvavio.app.site.app.activity.BookingFixture.click;
import static com.melvavio.app.site.app.activity.BookingFixture.row;
import static com.melvavio.app.site.app.activity.Server.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.melvavio.app.site.R;
import com.melvavio.app.site.model.AvailableCoupon;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class BookSelectCouponActivityTest {

    private HomeMaintainDetailActivityTest detail = new HomeMaintainDetailActivityTest();

    @After
    public void tearDown() {
        detail.tearDown();
    }

    @Test
    public void thePickedCouponPricesTheBooking() throws Exception {
        // A booking in 深圳 with only product 3, the brake pads.
        HomeMaintainDetailActivity activity = detail.open("深圳", 3);
        click(activity.holder.couponDescTextView);
        // This request intent is passed to receiveResult later, which matches results to the
        // request that started the activity.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;

        final BookSelectCouponActivity choice = Robolectric.buildActivity(BookSelectCouponActivity.class, request)
                .setup().get();
        final ListView list = (ListView) choice.findViewById(R.id.list_view);
        // The coupons arrive asynchronously, so the wait lasts until the list has rows.
        await(() -> list.getCount() > 0);
        // 保养代金券50元 is for the maintenances only, so brake pads leave the general one
        assertEquals(1, list.getCount());
        assertEquals("EBY20", ((AvailableCoupon) list.getItemAtPosition(0)).getCode());
        list.performItemClick(row(list, 0), 0, 0);
        ShadowActivity shadowChoice = shadowOf(choice);
        // The item click alone finishes the choice screen with RESULT_OK.
        assertTrue(choice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowChoice.getResultCode());

        // Hands the picked coupon back to the booking screen as its activity result.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowChoice.getResultIntent());
        // brake pads 340 + home service 30 - 20
        HomeMaintainDetailActivityTest.waitFor(activity, "￥350.00");
        assertEquals("通用代金券20元", activity.holder.couponDescTextView.getText().toString());
        assertTrue(activity.holder.couponCheckbox.isSelected());
    }
}
