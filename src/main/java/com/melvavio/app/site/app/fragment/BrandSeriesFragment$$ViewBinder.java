/*
 * Implements ButterKnife's ViewBinder for BrandSeriesFragment. bind finds each view by id in the
 * source, casts it to the field's type and stores it on the target. It also attaches a
 * BrandSeriesTipClickListener to the no-car-model tip. unbind clears the same six fields.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class BrandSeriesFragment$$ViewBinder<T extends BrandSeriesFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source; the text names the field in
    // that failure message.
    view = finder.findRequiredView(source, R.id.series_sliding_drawer, "field 'detail'");
    target.detail = finder.castView(view, R.id.series_sliding_drawer, "field 'detail'");
    view = finder.findRequiredView(source, R.id.brand_name, "field 'brandName'");
    target.brandName = finder.castView(view, R.id.brand_name, "field 'brandName'");
    view = finder.findRequiredView(source, R.id.quick_index_list_view, "field 'quickIndexListView'");
    target.quickIndexListView = finder.castView(view, R.id.quick_index_list_view, "field 'quickIndexListView'");
    view = finder.findRequiredView(source, R.id.brand_logo, "field 'brandLogo'");
    target.brandLogo = finder.castView(view, R.id.brand_logo, "field 'brandLogo'");
    view = finder.findRequiredView(source, R.id.series_list_view, "field 'seriesListView'");
    target.seriesListView = finder.castView(view, R.id.series_list_view, "field 'seriesListView'");
    view = finder.findRequiredView(source, R.id.no_car_model_tip, "field 'noCarModelTip' and method 'onClick'");
    target.noCarModelTip = finder.castView(view, R.id.no_car_model_tip, "field 'noCarModelTip'");
    // The listener holds both the binder and the target, so the tip view keeps a reference to the
    // fragment while it is attached.
    view.setOnClickListener(new BrandSeriesTipClickListener(this, target));
  }

  /**
   * Only the fields are cleared; the click listener set on the tip view during bind stays on that
   * view.
   */
  @Override public void unbind(T target) {
    target.detail = null;
    target.brandName = null;
    target.quickIndexListView = null;
    target.brandLogo = null;
    target.seriesListView = null;
    target.noCarModelTip = null;
  }
}
