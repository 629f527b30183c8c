/*
 * Wraps the single Message a message request returns.
 */
package com.melvavio.app.site.model;

public class MessageResponseData {

    private Message message;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

}
