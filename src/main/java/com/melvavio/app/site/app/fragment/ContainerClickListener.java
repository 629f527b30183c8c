package com.melvavio.app.site.app.fragment;

import android.view.View;

/**
 * Takes the taps on the models page, which lies over the brands in the same container, so they
 * don't reach the brand list beneath.
 */
class ContainerClickListener implements View.OnClickListener {

    ContainerClickListener(CarModelsFragment fragment) {
    }

    /**
     * Doing nothing still consumes the tap, which is all this needs.
     */
    @Override
    public void onClick(View v) {
    }
}
