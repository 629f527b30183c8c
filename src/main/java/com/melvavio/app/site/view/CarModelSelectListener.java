package com.melvavio.app.site.view;

import com.melvavio.app.site.model.ConsumerCarModel;

/**
 * Told by {@link CarModelPopWindow} which of the user's car models was picked.
 */
public interface CarModelSelectListener {
    /**
     * Called after the popup is dismissed. The model is never null.
     */
    void onCarModelSelected(ConsumerCarModel carModel);
}
