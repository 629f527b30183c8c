/*
 * Shows messages in a paged list with pull-to-refresh and more loading on scroll. loadMessages
 * asks the API for page pageIndex with 10 items and sets loading. pageIndex, hasMore and loading
 * are package-private fields that the callbacks and handlers built with this activity can reach.
 * Scrolling to the footer while hasMore is set and nothing is loading calls loadMessages again,
 * and the read-all text marks every listed message read before telling the server.
 */
package com.melvavio.app.site.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.ItemClickListener;
import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.util.ViewUtils;
import com.melvavio.app.site.model.Message;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MessageCenterActivity extends BaseHeaderActivity implements AbsListView.OnScrollListener {

    @Bind(R.id.header_title_text_view)
    TextView title;
    @Bind(R.id.service_notice_text_view)
    TextView readAll;
    @Bind(R.id.message_list_refresh)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.messageListView)
    ListView messageListView;

    /**
     * One footer row shared by the three footer methods; it stays hidden until one of them runs.
     */
    private RelativeLayout footerView;
    ItemAdapter<Message> messageAdapter;
    private ItemClickListener itemClickListener;

    int pageIndex = 0;
    boolean hasMore = false;
    /** A page request is on its way; its callback clears this. */
    boolean loading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }


    @Override
    protected String getPageName() {
        return MessageCenterActivity.class.getSimpleName();
    }


    /**
     * The three footer methods all set the same text and show the footer, and differ only in which
     * extra view is visible: none here, no_message in showNoMessageFooter, loading in
     * showLoadingFooter.
     */
    final void showFooterText(int strResId) {
        TextView footer = (TextView) footerView.findViewById(R.id.message_list_view_footer);
        footer.setText(strResId);
        footerView.findViewById(R.id.no_message).setVisibility(View.GONE);
        footerView.findViewById(R.id.loading).setVisibility(View.GONE);
        footerView.setVisibility(View.VISIBLE);
    }


    final void showNoMessageFooter(int strResId) {
        TextView footer = (TextView) footerView.findViewById(R.id.message_list_view_footer);
        footer.setText(strResId);
        footerView.findViewById(R.id.no_message).setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.loading).setVisibility(View.GONE);
        footerView.setVisibility(View.VISIBLE);
    }


    final void showLoadingFooter(int strResId) {
        TextView footer = (TextView) footerView.findViewById(R.id.message_list_view_footer);
        footer.setText(strResId);
        footerView.findViewById(R.id.no_message).setVisibility(View.GONE);
        footerView.findViewById(R.id.loading).setVisibility(View.VISIBLE);
        footerView.setVisibility(View.VISIBLE);
    }


    final void loadMessages() {
        loading = true;
        // Page size is fixed at 10, and pageIndex is read as it stands, so getting the next page
        // needs it changed before this call.
        ApiService.api.getMessages(pageIndex, 10).enqueue(new MessageListCallback(this, this));
    }


    @OnClick(R.id.service_notice_text_view)
    public void onClick(View view) {
        // Items are marked read and the list redrawn before the request goes out, so the screen
        // changes even if the request fails; with an empty adapter the loop does nothing but the
        // request is still sent.
        int listViewSize = messageAdapter.getCount();
        for (int i = 0; i < listViewSize; i++) {
            Message message = messageAdapter.getItem(i);
            message.setReadStatus(Message.status_read);
        }
        messageAdapter.notifyDataSetChanged();
        ApiService.api.readAllMessages().enqueue(new ReadAllCallback(this, this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // header view
        title.setText("消息中心");
        readAll.setText("全部已读");
        ViewUtils.show(readAll);

        // list view prepare
        messageAdapter = new MessageListAdapter(this, getLayoutInflater());
        itemClickListener = new MessageItemClickListener(this);
        itemClickListener.attach(messageListView);
        messageListView.setOnItemClickListener(itemClickListener);

        // list view foot
        footerView = (RelativeLayout) getLayoutInflater().inflate(R.layout.message_listview_footview, messageListView, false);
        footerView.setVisibility(View.GONE);
        messageListView.addFooterView(footerView);

        // list view set up
        messageListView.setOnScrollListener(this);
        messageListView.setAdapter(messageAdapter);

        // header view refresh
        ptrClassicFrameLayout.setResistance(1.7f);
        ptrClassicFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setDurationToCloseHeader(1000);
        ptrClassicFrameLayout.setPullToRefresh(false);
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrClassicFrameLayout.setLastUpdateTimeKey("message_last_update_time");
        ptrClassicFrameLayout.setPtrHandler(new MessageRefreshHandler(this));

        // initial refresh
        ptrClassicFrameLayout.postDelayed(new InitialRefreshRunnable(this), 100);
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Only logs; loading is decided in onScrollStateChanged once scrolling stops.
        Logger.log(getPageName(), "onScroll() firstVisibleItem=" + firstVisibleItem + " ; visibleItemCount=" + visibleItemCount + " ; totalItemCount=" + totalItemCount);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        Logger.log(getPageName(), "onScrollStateChanged()");
        if (scrollState == SCROLL_STATE_IDLE) {
            // Example: 10 messages plus the footer make getCount 11, so a load starts only when
            // the last visible position is 10.
            int lastVisiblePos = view.getLastVisiblePosition();
            // Because getCount includes the footer, this fires only when the footer is the last
            // visible row; it is skipped when no more pages remain, while a refresh runs or while
            // a page is still on its way.
            if (lastVisiblePos == view.getCount() - 1 && !ptrClassicFrameLayout.isRefreshing() && hasMore && !loading) {
                loadMessages();
            }
        }
    }
}
