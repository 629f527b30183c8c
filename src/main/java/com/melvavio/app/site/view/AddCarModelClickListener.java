package com.melvavio.app.site.view;

import android.view.View;

/**
 * The add row closes the popup and asks the screen to open the car model choice.
 */
class AddCarModelClickListener implements View.OnClickListener {
    private final CarModelPopWindow popWindow;

    AddCarModelClickListener(CarModelPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the listener runs, so the car model choice opens with the popup already
        // closed.
        popWindow.dismiss();
        // With no listener set, the tap only closes the popup.
        if (popWindow.changeListener != null) {
            popWindow.changeListener.openCarModelSelect();
        }
    }
}
