/*
 * Binds MessageCenterActivity's header title, message list, pull-to-refresh frame and read-all
 * text view from source. Only the read-all view gets a click listener, and unbind clears all four
 * fields.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        target.title = finder.castView(finder.findRequiredView(source, R.id.header_title_text_view, "field 'title'"), R.id.header_title_text_view, "field 'title'");
        target.messageListView = finder.castView(finder.findRequiredView(source, R.id.messageListView, "field 'messageListView'"), R.id.messageListView, "field 'messageListView'");
        target.ptrClassicFrameLayout = finder.castView(finder.findRequiredView(source, R.id.message_list_refresh, "field 'ptrClassicFrameLayout'"), R.id.message_list_refresh, "field 'ptrClassicFrameLayout'");
        View view;
        // The read-all field is found under service_notice_text_view, and its listener is built
        // from this binder and the target.
        view = finder.findRequiredView(source, R.id.service_notice_text_view, "field 'readAll' and method 'onClick'");
        target.readAll = finder.castView(view, R.id.service_notice_text_view, "field 'readAll'");
        view.setOnClickListener(new ReadAllClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views once unbound.
        target.title = null;
        target.messageListView = null;
        target.ptrClassicFrameLayout = null;
        target.readAll = null;
    }
}
