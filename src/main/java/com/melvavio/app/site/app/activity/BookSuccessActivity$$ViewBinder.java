/*
 * Binds the back-home view of a BookSuccessActivity into backHomeButton and attaches a click
 * listener to it; unbind clears the field.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class BookSuccessActivity$$ViewBinder<T extends BookSuccessActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Binding stops with the quoted description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.back_home_button, "field 'backHomeButton' and method 'onClick'");
    target.backHomeButton = finder.castView(view, R.id.back_home_button, "field 'backHomeButton'");
    view.setOnClickListener(new BackHomeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.backHomeButton = null;
  }

}
