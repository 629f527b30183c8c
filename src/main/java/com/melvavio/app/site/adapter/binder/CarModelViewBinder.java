/*
 * Binds car model items to rows of the car model layout, writing each model's name into the row's
 * one bound text view.
 */
package com.melvavio.app.site.adapter.binder;

import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.site.R;
import com.melvavio.app.site.model.CarModel;

public class CarModelViewBinder extends BaseViewBinder<CarModel> {

    @Bind(R.id.car_model_name_text_view)
    TextView carModelNameTextView;

    @Override public int getLayoutId() {
        return R.layout.item_car_model;
    }

    @Override public void bindItem(CarModel carModel, int position, int count) {
        carModelNameTextView.setText(carModel.getName());
    }

}
