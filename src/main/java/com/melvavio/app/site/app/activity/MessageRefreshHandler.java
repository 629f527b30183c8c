/*
 * Connects pull-to-refresh to the message list: the pull is allowed only when the content is at
 * its top, and starting it resets paging and loads again.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Pulling the list down from its top loads the first page again.
 */
class MessageRefreshHandler implements PtrHandler {

    private final MessageCenterActivity activity;

    MessageRefreshHandler(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The library's default check allows a pull only when the content cannot scroll any
        // further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // pageIndex is reset before loading, so MessageListCallback treats the reply as the first
        // page and replaces the list.
        activity.pageIndex = 0;
        activity.loadMessages();
    }
}
