/*
 * Fills an order row from an OrderBasic: the order id with a fixed label, the add time, the
 * service items, and the status text colored by status.
 */
package com.melvavio.app.site.adapter.binder;

import android.app.Activity;
import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.site.R;
import com.melvavio.app.site.model.OrderBasic;

public class DoorMaintainViewBinder extends BaseViewBinder<OrderBasic> {

    @Bind(R.id.orderId)
    TextView orderId;
    @Bind(R.id.addTime)
    TextView addTime;
    @Bind(R.id.serviceItems)
    TextView serviceItems;
    @Bind(R.id.statusDesc)
    TextView statusDesc;


    /**
     * Used only to resolve color resources in bindItem, so it must be non-null by the time rows
     * are bound.
     */
    private Activity activity;

    public DoorMaintainViewBinder(Activity activity) {
        this.activity = activity;
    }

    @Override public int getLayoutId() {
        return R.layout.item_door_maintain;
    }

    @Override public void bindItem(OrderBasic order, int position, int count) {
        // For example, an order with id 42 shows as "订单号: 42".
        orderId.setText("订单号: " + order.getId());
        addTime.setText(order.getAddTime());
        serviceItems.setText(order.getServiceItems());
        String desc = order.getStatusDesc();
        // A leading space is put before the status. A null status shows as " null" and, since it
        // does not match, takes the orange color.
        statusDesc.setText(" " + desc);
        // "服务中" is blue; other statuses get the layout's orange back, as a recycled row may
        // have shown an earlier item in blue.
        if("服务中".equals(desc)) {
            statusDesc.setTextColor(activity.getResources().getColor(R.color.blue_0099ff));
        } else {
            statusDesc.setTextColor(activity.getResources().getColor(R.color.orange_ff5722));
        }
    }

}
