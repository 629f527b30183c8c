package com.melvavio.app.site.app.dialog;

/**
 * Called when a CommonDialog's cancel button is tapped.
 */
public interface CancelListener {
    /**
     * Takes no argument, so the listener must keep its own dialog reference.
     */
    void onCancel();
}
