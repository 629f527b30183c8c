package com.melvavio.app.site.app.dialog;

/**
 * Takes the back key while a CommonDialog shows.
 */
public interface BackListener {
    /**
     * Gets the showing dialog, so the listener decides whether to dismiss it.
     */
    void onBack(CommonDialog dialog);
}
