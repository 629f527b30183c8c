/*
 * Shows one order and lets the user cancel a pending reservation, call for help or open a rating
 * page. onCreate finds the items list, inflates the header and footer layouts into it, binds the
 * views and reads the order id from the intent. Each onResume calls loadOrder, which enqueues a
 * detail request with OrderDetailCallback; showOrderDetail then fills every view from an
 * OrderDetailResponse. The contactService label holds state: showOrderDetail writes either
 * rateText or another label into it, and onClick reads the text back to choose between opening
 * appraiseUrl and dialing assistPhone.
 */
package com.melvavio.app.site.app.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.CollectionUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.adpater.ServiceItemAdapter;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.app.dialog.AlertDialogBuilder;
import com.melvavio.app.site.bean.OrderStatusEnum;
import com.melvavio.app.site.model.Order;
import com.melvavio.app.site.model.OrderDetailResponse;
import com.melvavio.app.site.model.OrderDetailResponseData;
import com.melvavio.app.site.model.ServiceItem;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.view.FeeDetailView;

import org.apache.commons.lang3.StringUtils;

import java.util.List;

public class OrderDetailActivity extends BaseHeaderActivity {
    @Bind(R.id.service_notice_text_view) TextView cancelReserve;
    @Bind(R.id.orderId) TextView orderId;
    @Bind(R.id.addTime) TextView addTime;
    @Bind(R.id.statusDesc) TextView statusDesc;
    @Bind(R.id.hint) TextView hint;
    ExpandableListView itemsList;
    @Bind(R.id.carHost) TextView carHost;
    @Bind(R.id.consumerPhone) TextView consumerPhone;
    @Bind(R.id.carAddress) TextView carAddress;
    @Bind(R.id.reserveTime) TextView reserveTime;
    @Bind(R.id.invoiceInfo) TextView invoiceInfo;
    @Bind(R.id.payType) TextView payType;
    @Bind(R.id.charges) FeeDetailView charges;
    @Bind(R.id.payAmount) TextView payAmount;
    @Bind(R.id.contactService) TextView contactService;
    /**
     * Set from the "order_id" intent extra and 0 when the extra is absent; createArguments writes
     * the same key.
     */
    int currentOrderId;

    private String assistPhone;
    /**
     * Works as a marker as well as a label: onClick compares the button text with this exact
     * string, so changing one without the other stops the rating link from opening.
     */
    private String rateText = "立即评价";
    private String appraiseUrl;

    /**
     * Expects a response whose data and order are present, since both are dereferenced without
     * checks.
     */
    void showOrderDetail(OrderDetailResponse response) {
        OrderDetailResponseData data = response.getData();
        Order order = data.getOrder();
        //订单号
        orderId.setText("订单号: " + order.getId());
        //订单日期
        addTime.setText(order.getAddTime());
        //状态
        String statusDesc = order.getStatusDesc();
        this.statusDesc.setText(statusDesc);

        hint.setText(data.getTips());

        int status = order.getStatus();
        //取消预约
        if (OrderStatusEnum.RESERVEING.getStatus() == status) {
            // Only the RESERVEING status shows the cancel action; INVISIBLE rather than GONE keeps
            // its layout space, so the header does not shift between statuses.
            cancelReserve.setVisibility(View.VISIBLE);
        } else {
            cancelReserve.setVisibility(View.INVISIBLE);
        }
        //联系客服
        assistPhone = data.getAssistPhone();
        // Three on-site statuses relabel the button to call the technician. FINISHED shows the
        // rating label when appraiseUrl is non-empty and hides the button otherwise. Any other
        // status leaves the label as it was, and it still dials assistPhone.
        if (OrderStatusEnum.TECH_LEAVED.getStatus() == status || OrderStatusEnum.TECH_ARIVED.getStatus() == status ||
                OrderStatusEnum.SERVICEING.getStatus() == status) {
            contactService.setText("联系技师");
        } else if (OrderStatusEnum.FINISHED.getStatus() == status) {
            //立即评价的条件
            appraiseUrl = data.getAppraiseUrl();
            // Sets appraiseUrl only when the order is finished, which is the only case in which
            // onClick can read it, because only then can the label equal rateText.
            if (StringUtils.isNotEmpty(appraiseUrl)) {
                contactService.setText(rateText);
            } else {
                ViewUtils.hide(contactService);
            }
        }

        //车主
        String consumerName = order.getConsumerName();
        // Optional fields show a leading space before the value and an empty string when the value
        // is missing, so a blank order leaves only the layout's own captions.
        carHost.setText(StringUtils.isEmpty(consumerName) ? "" : " " + consumerName);
        //电话
        String consumerPhone = order.getConsumerPhone();
        this.consumerPhone.setText(StringUtils.isEmpty(consumerPhone) ? "" : " " + consumerPhone);
        //车主地址
        String carPosition = order.getCarPosition();
        carAddress.setText(StringUtils.isEmpty(carPosition) ? "" : " " + carPosition);
        //预约时间
        String serviceTime = order.getServiceTime();
        // A missing service time is shown as " 待确认" instead of empty, with the same leading space
        // as the other fields.
        reserveTime.setText(StringUtils.isEmpty(serviceTime) ? " 待确认" : " " + serviceTime);
        //发票
        String invoice = order.getInvoice();
        invoiceInfo.setText(StringUtils.isEmpty(invoice) ? "" : " " + invoice);
        //付款方式
        String payType = order.getPayType();
        this.payType.setText(StringUtils.isEmpty(payType) ? "" : " " + payType);
        //应收金额
        payAmount.setText(String.format(getResources().getString(R.string.price_value), order.getSettlePrice()));

        List<ServiceItem> items = data.getItems();
        // The adapter is built even when items is null or empty; only the expand loop below is
        // guarded.
        ServiceItemAdapter adapter = new ServiceItemAdapter(this, items);
        itemsList.setAdapter(adapter);
        // Expands every group so that all service items are visible without tapping; with 3 items,
        // groups 0, 1 and 2 are expanded.
        if (CollectionUtil.isNotEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                itemsList.expandGroup(i);
            }
        }

        //费用明细: the view spans the list's width less the footer's padding
        View footer = (View) charges.getParent();
        // For example, a list 1080 px wide inside a footer with 30 px padding on each side gives
        // the fee view 1020 px.
        charges.setChargeDetails(data.getCharges(), itemsList.getWidth() - footer.getPaddingLeft() - footer.getPaddingRight());
    }

    /**
     * Builds the extras that onCreate reads back through getIntExtra under the same "order_id"
     * key.
     */
    public static Bundle createArguments(int orderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("order_id", orderId);
        return bundle;
    }

    /**
     * Shows the loading state first; OrderDetailCallback, which receives this activity, handles
     * the asynchronous reply.
     */
    final void loadOrder() {
        showLoading();
        ApiService.orderApi.getOrderDetail(currentOrderId).enqueue(new OrderDetailCallback(this, this));
    }

    @Override
    protected String getPageName() {
        return OrderDetailActivity.class.getSimpleName();
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.header_common;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @OnClick({R.id.contactService, R.id.service_notice_text_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contactService:
                // The text decides the action: rateText opens the rating page, any other label
                // dials the stored assist phone.
                if (rateText.equals(contactService.getText().toString())) {//立即评价
                    Navigator.openUrl(this, appraiseUrl);
                } else {//打电话
                    Navigator.dial(this, "tel:" + assistPhone);
                }
                break;
            case R.id.service_notice_text_view:
                Resources resources = this.getResources();
                // Cancelling goes through a confirmation dialog; CancelReserveCallback runs only
                // on confirm, and the negative button just closes it.
                AlertDialogBuilder.create(this)
                        .setConfirmListener(new CancelReserveCallback(this))
                        .setMessage(resources.getString(R.string.askCancelReserve))
                        .setPositiveButton(resources.getString(R.string.confirmCancel))
                        .setNegativeButton(resources.getString(R.string.back))
                        .build()
                        .show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Found by hand because it has no @Bind annotation, and it must exist before the header
        // and footer are added to it.
        itemsList = (ExpandableListView) findViewById(R.id.items);

        //把头及脚直接加入列表中
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with the list as parent so the layout params resolve, but with attachToRoot
        // false, since addHeaderView and addFooterView do the attaching.
        View headerView = layoutInflater.inflate(R.layout.header_order_detail, itemsList, false);
        itemsList.addHeaderView(headerView);
        View footerView = layoutInflater.inflate(R.layout.footer_order_detail, itemsList, false);
        itemsList.addFooterView(footerView);
        // Binding runs only after the header and footer are in the list.
        ButterKnife.bind(this);
        setHeaderTitle(R.string.orderDetail);

        cancelReserve.setText(this.getResources().getString(R.string.cancel_book));

        // Stored before onResume, which calls loadOrder with this id.
        currentOrderId = getIntent().getIntExtra("order_id", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground, so changes made elsewhere appear on the
        // screen.
        loadOrder();
    }

}
