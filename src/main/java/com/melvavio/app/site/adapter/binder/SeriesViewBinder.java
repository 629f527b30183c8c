/*
 * Renders one CarSeries in the item_series layout by putting its name into the row's only text
 * view, which ButterKnife must bind before bindData runs.
 */
package com.melvavio.app.site.adapter.binder;

import android.widget.TextView;

import butterknife.Bind;

import com.melvavio.app.site.R;
import com.melvavio.app.site.model.CarSeries;

public class SeriesViewBinder extends BaseViewBinder<CarSeries> {
    @Bind(R.id.series_name) TextView seriesName;

    @Override public int getLayoutId() {
        return R.layout.item_series;
    }

    @Override public void bindData(CarSeries data, int position, int count) {
        seriesName.setText(data.getName());
    }
}
