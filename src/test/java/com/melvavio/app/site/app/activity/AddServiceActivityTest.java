/*
 * Walks the add-service flow from the maintenance booking screen. The booking screen opens
 * AddServiceActivity for a result; there the user checks an extra service, is refused an excluded
 * pair, and confirms, and the booking is then repriced. It reuses HomeMaintainDetailActivityTest's
 * open and tearDown for the server and the booking screen, and BookingFixture's click and row to
 * touch views while the looper runs.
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

import com.melvavio.app.site.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AddServiceActivityTest {

    private HomeMaintainDetailActivityTest detail = new HomeMaintainDetailActivityTest();

    @After
    public void tearDown() {
        detail.tearDown();
    }

    @Test
    public void addedServicesArePricedAndExcludedOnesRefused() throws Exception {
        // Opens a booking in 深圳 with products 1 and 3 already chosen; in the list, ids sit one row
        // lower, so they are rows 0 and 2.
        final HomeMaintainDetailActivity activity = detail.open("深圳", 1, 3);
        click(activity.holder.addServiceTextView);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddServiceActivity.class.getName(), request.getComponent().getClassName());

        final AddServiceActivity add = Robolectric.buildActivity(AddServiceActivity.class, request).setup().get();
        await(() -> add.products != null);
        // 小保养, 大保养, 更换刹车片, 更换蓄电池, 空调清洗; the chosen ones come checked
        assertTrue(add.products.get(0).isChecked());
        assertTrue(add.products.get(2).isChecked());

        // Row 4 is id 5 (空调清洗); checking it raises the count from 2 to 3.
        click(row(add.listView, 4).findViewById(R.id.checkbox_container));
        await(() -> add.products.get(4).isChecked());
        assertEquals("确定添加（3）", add.confirmAddServiceBtn.getText().toString());

        // Row 1 (大保养) clashes with the checked 小保养, so a toast refuses it and the count stays 3.
        click(row(add.listView, 1).findViewById(R.id.checkbox_container));
        await(() -> "大保养与小保养不能同时选择".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.products.get(1).isChecked());
        assertEquals("确定添加（3）", add.confirmAddServiceBtn.getText().toString());

        click(add.confirmAddServiceBtn);
        Intent result = shadowOf(add).getResultIntent();
        assertArrayEquals(new int[]{1, 3, 5}, result.getIntArrayExtra("product_ids"));
        // The request intent must be the one that started the activity for a result, so that
        // receiveResult can match it.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        // air conditioning cleaning 98 + 50 on top of 703
        HomeMaintainDetailActivityTest.waitFor(activity, "￥851.00");
        assertEquals("小保养,更换刹车片,空调清洗", HomeMaintainDetailActivityTest.items(activity));
    }
}
