package com.melvavio.app.site.view;

/**
 * Told by {@link LetterListView} when the finger comes onto another letter.
 */
public interface OnTouchingLetterChangedListener {
    /**
     * Called once per change of letter, not again while the finger stays on the same letter.
     */
    void onTouchingLetterChanged(IndexItem item);
}
