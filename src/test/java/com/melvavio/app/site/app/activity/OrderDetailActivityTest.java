/*
 * Tests the order detail screen against a stub server, logged in with the same phone that book
 * uses. The first test books an order through the API and opens the detail page for its id. It
 * then checks each field, the expanded item list and the measured fee block, and cancels the order
 * through the confirmation dialog. The second test passes hand-built responses to showOrderDetail
 * and checks the contact button in three cases: a technician who has left, a finished order with
 * an appraise URL, and a finished order with an empty URL.
 */
package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.bean.OrderStatusEnum;
import com.melvavio.app.site.model.Order;
import com.melvavio.app.site.model.OrderDetailResponse;
import com.melvavio.app.site.model.OrderDetailResponseData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Rule
    public final Server server = new Server();

    @Before
    public void setUp() throws Exception {
        // Same phone as the booking in book, so the order belongs to the logged-in consumer.
        server.logIn("13800000001");
    }

    /** Books 小保养 for the logged-in consumer, as the booking screen does, and returns its id. */
    static int book() throws Exception {
        // Calls commitBook synchronously with execute() and returns the order id from the response
        // body.
        return ApiService.bookApi.commitBook("1", "", 111, "张三", "13800000001", "深圳", "南山区", "科技园1号",
                "", "", "个人", "").execute().body().getData().getOrderId();
    }

    private static OrderDetailActivity open(int orderId) {
        // Passes the order id through the extras that createArguments builds.
        return Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtras(OrderDetailActivity.createArguments(orderId))).setup().get();
    }

    @Test
    public void showsTheOrderAndCancelsAReservedOne() throws Exception {
        int id = book();
        final OrderDetailActivity activity = open(id);
        // The order number text filling in shows that the detail response has been displayed.
        Server.await(() -> activity.orderId.getText().length() > 0);

        // Each expectation is the exact rendered text: several values carry a leading space, and
        // the address is the three address parts joined with no separator.
        assertEquals("订单号: " + id, activity.orderId.getText().toString());
        assertEquals("已预约", activity.statusDesc.getText().toString());
        assertEquals(" 张三", activity.carHost.getText().toString());
        assertEquals(" 深圳南山区科技园1号", activity.carAddress.getText().toString());
        assertEquals(" 待确认", activity.reserveTime.getText().toString());
        assertEquals(" 个人", activity.invoiceInfo.getText().toString());
        assertTrue(activity.itemsList.getExpandableListAdapter().getGroupCount() > 0);
        assertTrue(activity.itemsList.isGroupExpanded(0));
        // the fee lines are laid out against the screen width, so the view gets a height
        activity.charges.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Measured at an exact width of 720 with unbounded height; a positive height shows that
        // the fee lines were laid out.
        assertTrue(activity.charges.getMeasuredHeight() > 0);

        assertEquals(View.VISIBLE, activity.cancelReserve.getVisibility());
        // Cancelling asks first: the looper is idled so the dialog shows, its confirm button is
        // tapped, and the status is polled until it reads cancelled.
        activity.cancelReserve.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Server.await(() -> "已取消".equals(activity.statusDesc.getText().toString()));
        // Once cancelled, the button is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.cancelReserve.getVisibility());
    }

    /**
     * Builds a minimal response: order id 7 with the given status, a fixed assist phone and the
     * appraise URL, which callers pass as null, a URL or empty.
     */
    private static OrderDetailResponse detail(OrderStatusEnum status, String appraiseUrl) {
        Order order = new Order();
        order.setId(7);
        order.setStatus(status.getStatus());
        OrderDetailResponseData data = new OrderDetailResponseData();
        data.setOrder(order);
        data.setAssistPhone("4005550101");
        data.setAppraiseUrl(appraiseUrl);
        OrderDetailResponse response = new OrderDetailResponse();
        response.setData(data);
        return response;
    }

    @Test
    public void contactButtonCallsTheTechnicianOnTheWayAndRatesOnceFinished() throws Exception {
        int id = book();
        OrderDetailActivity activity = open(id);
        Server.await(() -> activity.orderId.getText().length() > 0);

        // Replaces what the server sent with a technician-left order; the loaded page serves only
        // as a host for showOrderDetail.
        activity.showOrderDetail(detail(OrderStatusEnum.TECH_LEAVED, null));
        assertEquals("联系技师", activity.contactService.getText().toString());
        assertEquals(View.INVISIBLE, activity.cancelReserve.getVisibility());
        activity.contactService.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the assist phone from detail as a tel: URI.
        assertEquals("tel:4005550101", dial.getDataString());
        // Idled after each tap to run anything the click posted before the next state is shown.
        shadowOf(Looper.getMainLooper()).idle();

        // A finished order with an appraise URL changes the button so that it opens WebActivity on
        // that URL.
        activity.showOrderDetail(detail(OrderStatusEnum.FINISHED, "http://127.0.0.1/pages/appraise?orderId=7"));
        assertEquals("立即评价", activity.contactService.getText().toString());
        activity.contactService.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals("http://127.0.0.1/pages/appraise?orderId=7", rate.getStringExtra("arg_content"));
        shadowOf(Looper.getMainLooper()).idle();

        // With an empty appraise URL, the button is hidden entirely (GONE).
        activity.showOrderDetail(detail(OrderStatusEnum.FINISHED, ""));
        assertEquals(View.GONE, activity.contactService.getVisibility());
    }
}
