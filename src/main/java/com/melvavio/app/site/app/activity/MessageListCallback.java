/*
 * Merges one page of messages into MessageCenterActivity's adapter and updates the shared paging
 * state. That state is the loading flag, the page index and hasMore. The footer is then set for
 * one of three cases: an empty list, more pages to come, or the end of the list.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.Message;
import com.melvavio.app.site.model.MessageListResponse;
import com.melvavio.app.site.model.MessageListResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of messages: the first page replaces the list, later ones are added below it. The page
 * moves on, and there is more while fewer than the server's total are shown; the footer says which.
 */
class MessageListCallback extends Callback<MessageListResponse> {

    private final MessageCenterActivity activity;

    MessageListCallback(Context context, MessageCenterActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(MessageListResponse response) {
        // Clearing the loading flag and ending the pull animation come before the status check, so
        // a failed page does not leave the list stuck loading.
        activity.loading = false;
        activity.ptrClassicFrameLayout.refreshComplete();
        MessageListResponseData data = response.getData();
        // A non-success status or null data returns here, leaving the items and pageIndex
        // unchanged.
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus()) || data == null) {
            ToastUtil.show(activity, response.getMessage());
            return;
        }
        List<Message> items = new ArrayList<>();
        // Only later pages keep the current rows; at pageIndex 0 the list starts empty, so a
        // refresh replaces it.
        if (activity.pageIndex > 0) {
            for (int i = 0; i < activity.messageAdapter.getCount(); i++) {
                items.add(activity.messageAdapter.getItem(i));
            }
        }
        // A null page adds nothing but still advances pageIndex below.
        List<Message> page = data.getMessageList();
        if (page != null) {
            items.addAll(page);
        }
        activity.messageAdapter.setItems(items);
        activity.pageIndex++;
        // For example, with 20 rows shown and a page of 20 against a total of 45, there are 40
        // rows and 40 < 45 gives true. A next page of 5 makes 45, which gives false. An empty page
        // also gives false, even below the total.
        activity.hasMore = page != null && !page.isEmpty() && items.size() < data.getTotalCount();

        // The footer checks run from most to least specific: no rows at all, then more pages, then
        // the end of the list.
        if (items.isEmpty()) {
            activity.showNoMessageFooter(R.string.no_message);
        } else if (activity.hasMore) {
            activity.showLoadingFooter(R.string.message_loading);
        } else {
            activity.showFooterText(R.string.message_no_more);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        // As on the success path, the flag and the pull animation are reset so that another load
        // can start.
        activity.loading = false;
        activity.ptrClassicFrameLayout.refreshComplete();
        ToastUtil.show(activity, R.string.unable_access_rest_api);
    }
}
