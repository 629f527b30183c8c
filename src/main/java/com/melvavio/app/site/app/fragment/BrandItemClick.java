package com.melvavio.app.site.app.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melvavio.app.site.model.CarBrand;
import com.melvavio.app.site.view.BrandItemClickListener;

/**
 * A brand row of the indexed list loads that brand's series; the hot-brand header and the letter
 * rows hold no brand.
 */
class BrandItemClick implements BrandItemClickListener {
    private final BrandSeriesFragment fragment;

    BrandItemClick(BrandSeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Checked with instanceof because this list mixes header and letter rows with brands. A
        // plain cast would fail on those rows.
        if (item instanceof CarBrand) {
            fragment.loadSeries(String.valueOf(((CarBrand) item).getId()));
        }
    }
}
