/*
 * Checks the orders tab of MainActivity against the rule's server for a logged-in user. A booked
 * order appears in DoorMaintainFragment's list and opens OrderDetailActivity, and the tab radio
 * group and the ViewPager stay in step. With no orders, the recommendation list shows instead. The
 * order is created by calling the booking API directly before the tab opens.
 */
package com.melvavio.app.site.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.app.activity.MainActivity;
import com.melvavio.app.site.app.activity.OrderDetailActivity;
import com.melvavio.app.site.model.OrderResponseData;
import com.melvavio.app.site.app.activity.Server;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    @Rule
    public final Server server = new Server();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Logging in before each test gives the order calls a user, and the booking below uses the
        // same phone number.
        server.logIn("13800000002");
    }

    /** Opens the app on its orders tab and returns the tab's fragment. */
    private OrderFragment openOrdersTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // radio_3 is the orders tab button. The tab switch is a fragment transaction that needs
        // the looper idle to take effect.
        main.findViewById(R.id.radio_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                return (OrderFragment) f;
            }
        }
        throw new AssertionError("no orders tab");
    }

    private static DoorMaintainFragment doorMaintain(OrderFragment orders) {
        // The first child fragment of the orders page is the door-maintenance list.
        return (DoorMaintainFragment) orders.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void ordersTabListsABookedOrderAndItsTabsFollowThePager() throws Exception {
        // Booked with a synchronous execute() so the order exists on the server before the tab
        // loads. Its id is what the row and the detail intent must carry.
        int id = ApiService.bookApi.commitBook("1", "", 111, "李四", "13800000002", "深圳", "南山区", "科技园2号",
                "", "", "", "").execute().body().getData().getOrderId();
        OrderFragment orders = openOrdersTab();
        assertEquals(View.VISIBLE, orders.contentView.getVisibility());
        assertEquals("订单", orders.titleView.getText().toString());
        final DoorMaintainFragment fragment = doorMaintain(orders);
        // The list fills after a background request.
        Server.await(() -> fragment.listViewOrder.getCount() == 1);

        assertEquals(View.GONE, fragment.noOrder.getVisibility());
        // The row is built through the adapter so its order-id text can be read and the row passed
        // as the clicked view.
        View row = fragment.listViewOrder.getAdapter().getView(0, null, fragment.listViewOrder);
        assertEquals("订单号: " + id, ((TextView) row.findViewById(R.id.orderId)).getText().toString());
        fragment.listViewOrder.performItemClick(row, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("order_id", 0));

        // Checking the right tab moves the pager to page 1, and moving the pager back checks the
        // left tab, so the link works both ways.
        orders.tabGroup.check(R.id.right_tab);
        assertEquals(1, orders.viewPager.getCurrentItem());
        orders.viewPager.setCurrentItem(0);
        assertEquals(R.id.left_tab, orders.tabGroup.getCheckedRadioButtonId());
    }

    @Test
    public void withNoOrderShowsTheRecommendationsAndOpensOne() throws Exception {
        final DoorMaintainFragment fragment = doorMaintain(openOrdersTab());
        Server.await(() -> fragment.noOrder.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, fragment.listViewOrder.getVisibility());
        assertEquals(View.VISIBLE, fragment.listViewRecommend.getVisibility());
        // the list's header, then the seeded recommendation
        assertEquals(2, fragment.listViewRecommend.getCount());
        View row = fragment.listViewRecommend.getAdapter().getView(1, null, fragment.listViewRecommend);
        // Position 1 skips the header and opens the seeded recommendation.
        fragment.listViewRecommend.performItemClick(row, 1, 1);
        assertTrue(shadowOf(main).getNextStartedActivity() != null);

        // with no recommendation either, the empty list keeps its place
        fragment.showOrders(new OrderResponseData());
        assertEquals(View.VISIBLE, fragment.noOrder.getVisibility());
        assertEquals(View.INVISIBLE, fragment.listViewRecommend.getVisibility());
    }
}
