package com.melvavio.app.site.app.dialog;

/**
 * Called when a CommonDialog's confirm button is tapped.
 */
public interface ConfirmListener {
    /**
     * AlertDialogBuilder's ButtonListener implements this to pass taps to DialogInterface
     * listeners.
     */
    void onConfirm();
}
