/*
 * ButterKnife binder that finds the required city text view in a row, casts it into the target's
 * field, and clears that field on unbind.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class CityViewBinder$$ViewBinder<T extends CityViewBinder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_city, "field 'itemCity'");
    target.itemCity = finder.castView(view, R.id.item_city, "field 'itemCity'");
  }

  @Override public void unbind(T target) {
    target.itemCity = null;
  }
}
