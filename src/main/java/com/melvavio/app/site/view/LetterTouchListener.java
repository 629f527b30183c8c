package com.melvavio.app.site.view;

/**
 * Shows the touched letter over the list and jumps to its section's header.
 */
class LetterTouchListener implements OnTouchingLetterChangedListener {
    private final QuickIndexListView view;

    LetterTouchListener(QuickIndexListView view) {
        this.view = view;
    }

    /**
     * Shows the touched letter, then scrolls so the section's header row is at the top.
     */
    @Override
    public void onTouchingLetterChanged(IndexItem item) {
        view.showOverlay(item.letter);
        view.setSelection(item.position);
    }
}
