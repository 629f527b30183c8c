/*
 * Lists orders fetched from ApiService.orders and, when there are none, shows an empty-state view
 * with an optional list of recommended banners instead. onCreate builds the router and both
 * adapters. onContainerReady binds the views and wires each list to its adapter and click
 * listener. onResume asks for the orders through OrdersCallback whenever a token is present.
 * showOrders takes a response, switches which of the three views is visible and then hands the
 * data to the matching adapter.
 */
package com.melvavio.app.site.app.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.lib.utils.CollectionUtil;
import com.melvavio.app.lib.utils.ItemClickListener;
import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.lib.utils.view.MyListView;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.router.BannerRouter;
import com.melvavio.app.site.model.AppBanner;
import com.melvavio.app.site.model.OrderBasic;
import com.melvavio.app.site.model.OrderResponseData;

import java.util.List;

/**
 * 上门保养
 */
public class DoorMaintainFragment extends BaseFragment {

    @Bind(R.id.list_view_order)
    ListView listViewOrder;

    @Bind(R.id.list_view_recommend)
    MyListView listViewRecommend;

    @Bind(R.id.noOrder)
    LinearLayout noOrder;

    private ItemAdapter<OrderBasic> orderAdapter;

    private ItemAdapter<AppBanner> recommendAdapter;

    BannerRouter bannerRouter;

    /**
     * Both listeners are created with this fragment when the fragment is constructed, and are
     * attached to their lists in onContainerReady.
     */
    private ItemClickListener orderItemClickListener = new OrderItemClickListener(this);
    private ItemClickListener recommendItemClickListener = new RecommendItemClickListener(this);

    /**
     * Null data changes nothing. A non-empty order list shows only the order list. Otherwise the
     * order list is hidden, noOrder is shown, and the recommendation list is shown only when
     * getEveryDaySkipe() has items.
     */
    void showOrders(OrderResponseData orderResponseData) {
        if (orderResponseData != null) {
            List<OrderBasic> orderBasics = orderResponseData.getOrders();
            if (CollectionUtil.isNotEmpty(orderBasics)) {
                listViewOrder.setVisibility(View.VISIBLE);
                noOrder.setVisibility(View.GONE);
                listViewRecommend.setVisibility(View.GONE);
                orderAdapter.setData(orderBasics);
            } else {
                listViewOrder.setVisibility(View.GONE);
                noOrder.setVisibility(View.VISIBLE);
                List<AppBanner> recommends = orderResponseData.getEveryDaySkipe();
                if (CollectionUtil.isNotEmpty(recommends)) {
                    listViewRecommend.setVisibility(View.VISIBLE);
                    recommendAdapter.setData(recommends);
                } else {
                    // INVISIBLE rather than GONE, so the recommendation list still takes up its
                    // space in the layout.
                    listViewRecommend.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Only creates a plain instance with no arguments.
     */
    public static DoorMaintainFragment newInstance() {
        return new DoorMaintainFragment();
    }

    /**
     * Runs on every resume, so the orders refresh each time the fragment comes back; without a
     * token nothing is requested and the views keep their current state.
     */
    private void loadOrders() {
        if (hasToken()) {
            hideLoading();
            ApiService.orders.getOrders().enqueue(new OrdersCallback(this, this));//接口地址上门保养单集合
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_door_maintain, container, false);
    }

    @Override
    protected void onContainerReady(View container) {
        super.onContainerReady(container);
        ButterKnife.bind(this, container);

        listViewOrder.setHeaderDividersEnabled(false);
        // The adapter was created in onCreate, so this relies on onCreate having run before the
        // container is ready.
        listViewOrder.setAdapter(orderAdapter);
        orderItemClickListener.attach(listViewOrder);
        listViewOrder.setOnItemClickListener(orderItemClickListener);

        // Inflated against the list with attachToRoot false so it gets the list's layout params,
        // and added before setAdapter as older ListView versions require; the header then takes
        // position 0, ahead of the adapter items.
        RelativeLayout recommendHeader = (RelativeLayout) getLayoutInflater(null).inflate(R.layout.listview_header_recommend_activity, listViewRecommend, false);
        listViewRecommend.addHeaderView(recommendHeader);
        listViewRecommend.setAdapter(recommendAdapter);
        recommendItemClickListener.attach(listViewRecommend);
        listViewRecommend.setOnItemClickListener(recommendItemClickListener);
    }

    @Override
    public String getPageName() {
        return DoorMaintainFragment.class.getSimpleName();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The router and adapters are created once per fragment instance here, before
        // onContainerReady hands the adapters to the lists.
        bannerRouter = new BannerRouter(getActivity());
        orderAdapter = new OrderAdapter(this, getLayoutInflater(null));
        recommendAdapter = new RecommendAdapter(this, getLayoutInflater(null));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrders();
    }
}
