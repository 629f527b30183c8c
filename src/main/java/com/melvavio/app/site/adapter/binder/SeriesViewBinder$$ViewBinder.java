/*
 * Binds the only view of a series row, the series-name TextView, into SeriesViewBinder through
 * ButterKnife, failing at bind time if the layout lacks it, and clears the field on unbind.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class SeriesViewBinder$$ViewBinder<T extends SeriesViewBinder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.series_name, "field 'seriesName'");
    target.seriesName = finder.castView(view, R.id.series_name, "field 'seriesName'");
  }

  @Override
  public void unbind(T target) {
    target.seriesName = null;
  }
}
