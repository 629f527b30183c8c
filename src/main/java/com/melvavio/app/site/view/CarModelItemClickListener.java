package com.melvavio.app.site.view;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.site.model.ConsumerCarModel;

/**
 * A tap on one of the user's car models closes the popup and hands the model on.
 */
class CarModelItemClickListener implements AdapterView.OnItemClickListener {
    private final CarModelPopWindow popWindow;

    CarModelItemClickListener(CarModelPopWindow popWindow) {
        this.popWindow = popWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The add row is the list's footer and holds no car model.
        Object item = parent.getItemAtPosition(position);
        // Taps on rows that hold no car model are ignored, and the popup stays open.
        if (item instanceof ConsumerCarModel) {
            popWindow.dismiss();
            // With no select listener the tap only closes the popup. The instanceof check means
            // the model passed on is never null.
            if (popWindow.selectListener != null) {
                popWindow.selectListener.onCarModelSelected((ConsumerCarModel) item);
            }
        }
    }
}
