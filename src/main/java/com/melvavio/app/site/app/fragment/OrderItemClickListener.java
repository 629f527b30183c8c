/*
 * Turns a tap on an order row into the order detail screen, passing the order's id through
 * OrderDetailActivity's argument builder.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;

import com.melvavio.app.lib.utils.ItemClickListener;
import com.melvavio.app.site.app.activity.OrderDetailActivity;
import com.melvavio.app.site.model.OrderBasic;
import com.melvavio.app.site.util.Navigator;

/**
 * An order tap opens its detail.
 */
class OrderItemClickListener extends ItemClickListener {

    private final DoorMaintainFragment fragment;

    OrderItemClickListener(DoorMaintainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onItemClick(View view, int position) {
        // The header count is added because position counts only data rows, while the list's
        // adapter also indexes the header rows.
        OrderBasic order = (OrderBasic) listView.getAdapter().getItem(position + listView.getHeaderViewsCount());
        Navigator.startActivity(fragment.getActivity(), OrderDetailActivity.class,
                OrderDetailActivity.createArguments(order.getId()));
    }
}
