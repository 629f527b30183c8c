package com.melvavio.app.site.app.dialog;

/**
 * Told when the user closes the ad dialog.
 */
public interface AdDialogListener {

    /**
     * Called with the dialog that was closed, so one listener can serve several dialogs.
     */
    void onClose(AdDialog dialog);
}
