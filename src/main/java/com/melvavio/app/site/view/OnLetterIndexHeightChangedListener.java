/*
 * Callback with separate hooks for a letter index's height shrinking or growing.
 */
package com.melvavio.app.site.view;

public interface OnLetterIndexHeightChangedListener {
    void onHeightDecreased();

    void onHeightIncreased();
}
