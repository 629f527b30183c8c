package com.melvavio.app.site.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.site.model.CarModel;

/**
 * The tapped model goes back to the screen that asked for a car model, as the "carModel" extra.
 */
class ModelItemClickListener implements AdapterView.OnItemClickListener {
    private final CarModelsFragment fragment;

    ModelItemClickListener(CarModelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CarModel carModel = (CarModel) parent.getItemAtPosition(position);
        Activity activity = fragment.getActivity();
        // CarModel goes as an intent extra, so it must be Parcelable or Serializable. Finishing
        // hands the result back with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("carModel", carModel));
        activity.finish();
    }
}
