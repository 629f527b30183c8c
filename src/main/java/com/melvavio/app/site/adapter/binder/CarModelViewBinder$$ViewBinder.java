/*
 * ButterKnife binder for car model rows. bind finds the name text view by id, casts it and stores
 * it on the target. unbind sets that field back to null so the binder no longer holds the view.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class CarModelViewBinder$$ViewBinder<T extends CarModelViewBinder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_model_name_text_view, "field 'carModelNameTextView'");
    target.carModelNameTextView = finder.castView(view, R.id.car_model_name_text_view, "field 'carModelNameTextView'");
  }

  @Override public void unbind(T target) {
    target.carModelNameTextView = null;
  }
}
