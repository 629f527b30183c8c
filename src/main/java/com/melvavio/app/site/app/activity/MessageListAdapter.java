/*
 * Adapts Message objects for the message list, leaving the binding of each row to
 * MessageViewBinder.
 */
package com.melvavio.app.site.app.activity;

import android.app.Activity;
import android.view.LayoutInflater;

import com.melvavio.app.lib.utils.adapter.ItemAdapter;
import com.melvavio.app.site.adapter.binder.BaseViewBinder;
import com.melvavio.app.site.adapter.binder.MessageViewBinder;
import com.melvavio.app.site.model.Message;

/**
 * Message rows, each bound by a MessageViewBinder.
 */
class MessageListAdapter extends ItemAdapter<Message> {

    /**
     * The activity argument is not stored; only the inflater is passed to ItemAdapter.
     */
    MessageListAdapter(Activity activity, LayoutInflater inflater) {
        super(inflater);
    }

    @Override
    protected BaseViewBinder<Message> createViewBinder() {
        // Each call returns a new binder built with no arguments.
        return new MessageViewBinder();
    }
}
