/*
 * Binds four views of a CitySettingsActivity into its fields: the located city text and its label,
 * the all-city grid and the current city text. unbind sets all four back to null. No listeners are
 * attached here.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class CitySettingsActivity$$ViewBinder<T extends CitySettingsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup stops binding with the quoted field description if the layout lacks the id, so
    // all four views are required.
    view = finder.findRequiredView(source, R.id.located_city_text_view, "field 'locatedCityTextView'");
    target.locatedCityTextView = finder.castView(view, R.id.located_city_text_view, "field 'locatedCityTextView'");
    view = finder.findRequiredView(source, R.id.all_city_grid_view, "field 'allCityGridView'");
    target.allCityGridView = finder.castView(view, R.id.all_city_grid_view, "field 'allCityGridView'");
    view = finder.findRequiredView(source, R.id.current_city_text_view, "field 'currentCityTextView'");
    target.currentCityTextView = finder.castView(view, R.id.current_city_text_view, "field 'currentCityTextView'");
    view = finder.findRequiredView(source, R.id.located_city_label, "field 'locatedCityLabel'");
    target.locatedCityLabel = finder.castView(view, R.id.located_city_label, "field 'locatedCityLabel'");
  }

  @Override public void unbind(T target) {
    target.locatedCityTextView = null;
    target.allCityGridView = null;
    target.currentCityTextView = null;
    target.locatedCityLabel = null;
  }

}
