/*
 * Tests the price detail for maintenance products, and also serves as a helper for
 * CommitBookActivityTest. open starts a BookingFixture for a city, builds the activity for the
 * fixture car with the given product ids and waits for the first price. tearDown stops the
 * fixture, so every test creates one, either through open or directly. waitFor, items, positionOf
 * and delete let tests drive the list and wait for a new total. The tests cover totals, rebinding,
 * taps made before any price, changing the oil, deleting items, discount and coupon exclusion, and
 * an item not offered in a city.
 */
package com.melvavio.app.site.app.activity;

import static com.melvavio.app.site.app.activity.BookingFixture.click;
import static com.melvavio.app.site.app.activity.BookingFixture.row;
import static com.melvavio.app.site.app.activity.Server.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.NumberPicker;

import com.melvavio.app.site.R;
import com.melvavio.app.site.model.ChargeDetail;
import com.melvavio.app.site.model.DiscountStyle;
import com.melvavio.app.site.model.ServiceDetailItem;
import com.melvavio.app.site.model.ServiceProduct;
import com.melvavio.app.site.stub.server.StubServer;
import com.melvavio.app.site.view.FeeDetailView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomeMaintainDetailActivityTest {

    /**
     * Set by open or directly by a test; tearDown assumes it exists.
     */
    private BookingFixture fixture;

    @After
    public void tearDown() {
        fixture.stop();
    }

    /** The detail for the car and these products, priced in this city. */
    HomeMaintainDetailActivity open(String city, int... productIds) throws Exception {
        // The fixture must exist before build, because the activity asks for a price as it is set
        // up.
        fixture = new BookingFixture(city);
        final HomeMaintainDetailActivity activity = build(productIds);
        waitFor(activity, null);
        return activity;
    }

    static HomeMaintainDetailActivity build(int... productIds) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeMaintainDetailActivity.class)
                .putExtras(HomeMaintainDetailActivity.newArguments(BookingFixture.CAR, productIds, 1));
        return Robolectric.buildActivity(HomeMaintainDetailActivity.class, intent).setup().get();
    }

    /** Waits for the price after a change; total null waits for any answer. */
    static void waitFor(final HomeMaintainDetailActivity activity, final String total) throws Exception {
        // After a change the old detailData is still non-null, so only a matching total text shows
        // that the new answer has arrived.
        await(() -> activity.detailData != null
                && (total == null || total.equals(activity.payTotalTextView.getText().toString())));
    }

    static String items(HomeMaintainDetailActivity activity) {
        StringBuilder names = new StringBuilder();
        for (ServiceDetailItem item : activity.detailData.getItems()) {
            // Adds a comma only before the second and later names, giving for example "小保养,更换刹车片".
            names.append(names.length() == 0 ? "" : ",").append(item.getItemName());
        }
        return names.toString();
    }

    /** The list row showing this section or product. */
    static View rowOf(HomeMaintainDetailActivity activity, Object item) {
        return row(activity.listView, positionOf(activity, item));
    }

    static int positionOf(HomeMaintainDetailActivity activity, Object item) {
        ListAdapter adapter = activity.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Matches by identity, so only the exact object taken from detailData is found; an
            // equal copy isn't, and a missing item throws an AssertionError.
            if (adapter.getItem(i) == item) {
                return i;
            }
        }
        throw new AssertionError("no row for " + item);
    }

    /** Deletes the item through its section's delete row, below its products, and the confirmation. */
    static void delete(HomeMaintainDetailActivity activity, int index) {
        ServiceDetailItem item = activity.detailData.getItems().get(index);
        // A section row is followed by its product rows and then its delete row; for example, a
        // section at position 0 with 3 products has its delete row at 4.
        int delete = positionOf(activity, item) + item.getServiceProducts().size() + 1;
        click(row(activity.listView, delete).findViewById(R.id.delete_text_view));
        // Deleting needs the confirmation dialog as well.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
    }

    @Test
    public void totalForTheChosenProducts() throws Exception {
        HomeMaintainDetailActivity activity = open("深圳", 1, 3);
        assertEquals("小保养,更换刹车片", items(activity));
        // 5 l of oil at 45 + filter 48 + labour 60, brake pads 260 + 80, home service 30
        assertEquals("￥703.00", activity.payTotalTextView.getText().toString());
        assertEquals("奥迪 A4L 2015款 35 TFSI 自动标准型", activity.carModelTextView.getText().toString());
        // a product row without the oil's arrow keeps its name, with the price to the name's right
        View filter = rowOf(activity, activity.detailData.getItems().get(0).getServiceProducts().get(1));
        View name = filter.findViewById(R.id.product_detail_title_text_view);
        // Checks the layout at the configured w360dp width.
        assertTrue(name.getWidth() > 0 && filter.findViewById(R.id.product_detail_price_text_view).getLeft() >= name.getRight());
    }

    @Test
    public void bindingTheSameItemsAgainKeepsTheRowsAndAnEmptyFeeListClearsTheFees() throws Exception {
        HomeMaintainDetailActivity activity = open("深圳", 1, 3);
        int rows = activity.listView.getCount();
        // Binding the same data again must not duplicate rows.
        activity.bindData();
        assertEquals(rows, activity.listView.getCount());

        FeeDetailView fees = activity.holder.feeDetailView;
        int width = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY);
        // Measured at exactly 720 px wide with unbounded height; an empty fee list must then
        // measure 0 high.
        fees.measure(width, View.MeasureSpec.UNSPECIFIED);
        assertTrue(fees.getMeasuredHeight() > 0);
        fees.setChargeDetails(new ArrayList<ChargeDetail>(), 720);
        fees.measure(width, View.MeasureSpec.UNSPECIFIED);
        assertEquals(0, fees.getMeasuredHeight());
    }

    @Test
    public void beforeAnyPriceTheCouponAndDiscountTapsDoNothing() throws Exception {
        fixture = new BookingFixture("深圳");
        // Nothing answers on port 1, so no price ever arrives; the test waits for the content to
        // show instead of waiting for detailData.
        System.setProperty(StubServer.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        final HomeMaintainDetailActivity activity = build(1, 3);
        await(() -> activity.contentView.getVisibility() == View.VISIBLE);
        click(activity.holder.couponCheckbox);
        click(activity.holder.activityDiscountCheckbox);
        assertNull(activity.detailData);
        // Without a price, neither tap selects anything.
        assertFalse(activity.holder.couponCheckbox.isSelected() || activity.holder.activityDiscountCheckbox.isSelected());
    }

    @Test
    public void anotherOilRepricesTheOilChange() throws Exception {
        HomeMaintainDetailActivity activity = open("深圳", 1, 3);
        ServiceProduct oil = activity.detailData.getItems().get(0).getServiceProducts().get(0);
        click(rowOf(activity, oil));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView());
        // Row 1 is 美孚1号 0W-40 全合成; 703 + 5 × (88 − 45) = 918.
        wheel.setValue(1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // 5 l at 88 instead of 45
        waitFor(activity, "￥918.00");
        assertEquals("美孚1号 0W-40 全合成", activity.oilModel);
    }

    private static NumberPicker find(View view) {
        // Searches depth-first and returns the first NumberPicker found, or null if there is none.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void removalsStartFromTheCurrentSelectionAndTheBookingTakesIt() throws Exception {
        // Deleting 更换刹车片 (260 + 80) leaves 843, so the three items came to 1183; deleting 更换蓄电池
        // then leaves the oil change alone at 363.
        HomeMaintainDetailActivity activity = open("深圳", 1, 3, 4);
        delete(activity, 1);
        waitFor(activity, "￥843.00");
        assertEquals("小保养,更换蓄电池", items(activity));
        delete(activity, 1);
        waitFor(activity, "￥363.00");
        assertEquals("小保养", items(activity));

        click(activity.nextStepTextView);
        Intent booking = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommitBookActivity.class.getName(), booking.getComponent().getClassName());
        // Product ids are passed as a String, and the settle price carries no currency sign.
        assertEquals("1", booking.getStringExtra("product_ids"));
        assertEquals("363.00", booking.getStringExtra("settle_price"));
    }

    @Test
    public void activityDiscountAndCouponExcludeEachOther() throws Exception {
        HomeMaintainDetailActivity activity = open("深圳", 1, 3);
        click(activity.holder.activityDiscountCheckbox);
        // The activity discount takes 30 off: 703 gives 673.
        waitFor(activity, "￥673.00");
        assertTrue(activity.holder.activityDiscountCheckbox.isSelected());

        // The detail's own code coupon is filled in and fed back as though
        // BookSelectCouponActivity had returned it.
        DiscountStyle coupon = activity.detailData.getCodeCoupon();
        coupon.setCode("EBY50");
        coupon.setName("保养代金券50元");
        coupon.setUsed(true);
        // The request is started here so that receiveResult has a matching request.
        Intent request = new Intent(activity, BookSelectCouponActivity.class);
        activity.startActivityForResult(request, BookSelectCouponActivity.REQUEST_SELECT_COUPON);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("coupon", coupon));
        // The 50 coupon replaces the discount instead of stacking with it: 703 − 50 = 653, not
        // 623.
        waitFor(activity, "￥653.00");
        assertFalse(activity.holder.activityDiscountCheckbox.isSelected());
        assertTrue(activity.holder.couponCheckbox.isSelected());

        // Selecting the discount again drops the coupon and goes back to 673.
        click(activity.holder.activityDiscountCheckbox);
        waitFor(activity, "￥673.00");
        assertTrue(activity.holder.activityDiscountCheckbox.isSelected());
        assertFalse(activity.holder.couponCheckbox.isSelected());
    }

    @Test
    public void anUnsupportedItemBlocksTheNextStepUntilDeleted() throws Exception {
        // In 北京 one of products 3 and 4 is not offered, so next step starts nothing and shows a
        // dialog instead.
        final HomeMaintainDetailActivity activity = open("北京", 3, 4);
        click(activity.nextStepTextView);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Here the dialog's cancel button removes the unsupported item, leaving 更换刹车片.
        click(dialog.findViewById(R.id.cancel_btn));
        await(() -> "更换刹车片".equals(items(activity)));

        click(activity.nextStepTextView);
        // Once the item is gone, next step goes through with product 3 only.
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("product_ids"));
    }
}
