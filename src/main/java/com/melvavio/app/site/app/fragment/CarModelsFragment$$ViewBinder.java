/*
 * Implements ButterKnife's ViewBinder for CarModelsFragment: it binds four views by id and
 * attaches a CarModelsTipClickListener to the tip view. CarModelsFragment calls bind in
 * onCreateView and unbind in onDestroyView, so the fields are set and cleared once per view
 * creation.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class CarModelsFragment$$ViewBinder<T extends CarModelsFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_logo, "field 'brandLogo'");
    target.brandLogo = finder.castView(view, R.id.brand_logo, "field 'brandLogo'");
    view = finder.findRequiredView(source, R.id.brand_series_name, "field 'brandSeriesName'");
    target.brandSeriesName = finder.castView(view, R.id.brand_series_name, "field 'brandSeriesName'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.no_car_model_tip, "field 'noCarModelTip' and method 'onClick'");
    target.noCarModelTip = finder.castView(view, R.id.no_car_model_tip, "field 'noCarModelTip'");
    view.setOnClickListener(new CarModelsTipClickListener(this, target));
  }

  /**
   * Clearing the fields in onDestroyView keeps the fragment from holding views after they are
   * released; the click listener on the tip view is left in place.
   */
  @Override public void unbind(T target) {
    target.brandLogo = null;
    target.brandSeriesName = null;
    target.listView = null;
    target.noCarModelTip = null;
  }
}
