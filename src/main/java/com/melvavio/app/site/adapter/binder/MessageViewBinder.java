/*
 * Fills a message list row. The title and description go into text views, the send time string is
 * parsed with the full date-time pattern and shown again as separate day and hour:minute text, and
 * the read flag sets how the row looks. ButterKnife has to fill the @Bind fields before bindData
 * runs, because bindData uses them directly. applyReadState is static and takes its views as
 * arguments, so callers can apply the read look to any set of views; it also writes the status
 * back into the Message.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.site.R;
import com.melvavio.app.site.model.Message;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageViewBinder extends BaseViewBinder<Message> {
    @Bind(R.id.img) ImageView img;
    @Bind(R.id.title) TextView title;
    @Bind(R.id.content) TextView content;
    @Bind(R.id.date) TextView date;
    @Bind(R.id.time) TextView time;
    /**
     * A send time in yyyy-MM-dd HH:mm:ss form is parsed here and then split by the two formats
     * below into its yyyy-MM-dd part and its HH:mm part, so the seconds are dropped from the
     * display.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    public int getLayoutId() {
        return R.layout.item_message;
    }

    @Override
    public void bindData(Message data, int position, int count) {
        title.setText(data.getTitle());
        content.setText(data.getDescription());
        String sendTime = data.getSendTime();
        // This local holds the parsed send time and hides the date field, which is why the
        // TextView is reached as this.date below.
        Date date = null;
        try {
            date = sendTime == null ? null : dateTimeFormat.parse(sendTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A missing or malformed send time leaves date null, and the row shows no date or time.
        this.date.setText(date == null ? "" : dateFormat.format(date));
        this.time.setText(date == null ? "" : timeFormat.format(date));
        // this.date passes the date TextView here, not the parsed local Date.
        applyReadState(img, title, this.date, time, content, data, data.isReaded());
    }

    // Marks the message as read or unread and dims the row's views once it has been read.
    public static void applyReadState(ImageView img, TextView title, TextView date, TextView time, TextView content, Message data, boolean hasRead) {
        data.setReadStatus(hasRead ? Message.status_read : Message.status_unread);
        if (hasRead) {
            // INVISIBLE rather than GONE keeps the image's space, so the row layout does not shift
            // between read and unread.
            img.setVisibility(View.INVISIBLE);
        } else {
            img.setVisibility(View.VISIBLE);
        }
        title.setEnabled(!hasRead);
        date.setEnabled(!hasRead);
        time.setEnabled(!hasRead);
        content.setEnabled(!hasRead);
    }
}
