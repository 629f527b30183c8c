/*
 * A debounced click on the message center's read-all view is passed unchanged to
 * MessageCenterActivity.onClick, which acts on it.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The header's "全部已读" action, handed to the page's onClick.
 */
class ReadAllClickListener extends DebouncingOnClickListener {

    private final MessageCenterActivity target;

    ReadAllClickListener(MessageCenterActivity$$ViewBinder<?> binder, MessageCenterActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
