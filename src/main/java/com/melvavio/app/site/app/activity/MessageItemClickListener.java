/*
 * Marks the tapped message as read in the adapter, redraws the list, and opens the message by its
 * id.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import com.melvavio.app.lib.utils.ItemClickListener;
import com.melvavio.app.site.model.Message;
import com.melvavio.app.site.util.Navigator;

/**
 * A tapped message shows as read and opens.
 */
class MessageItemClickListener extends ItemClickListener {

    private final MessageCenterActivity activity;

    MessageItemClickListener(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onItemClick(View view, int position) {
        Message message = activity.messageAdapter.getItem(position);
        // Marking the item read and notifying the adapter first shows the row as read without a
        // reload.
        message.setReadStatus(Message.status_read);
        activity.messageAdapter.notifyDataSetChanged();
        // Only the id is passed, so the message screen uses the id rather than this object.
        Navigator.openMessage(activity, message.getId());
    }
}
