package com.melvavio.app.site.view;

/**
 * Told by {@link CarModelPopWindow} when the user asks to add another car model.
 */
public interface CarModelChangeListener {
    /**
     * Called only after the popup has been dismissed.
     */
    void openCarModelSelect();
}
