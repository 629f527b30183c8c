/*
 * Runnable that asks the given QuickIndexListView to dismiss its letter overlay.
 */
package com.melvavio.app.site.view;

class HideOverlayTask implements Runnable {
    private final QuickIndexListView view;

    HideOverlayTask(QuickIndexListView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.dismissOverlay();
    }
}
