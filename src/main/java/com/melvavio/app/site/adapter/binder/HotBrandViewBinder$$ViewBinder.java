/*
 * ButterKnife binder for hot brand rows. bind finds the required brand logo and brand name views
 * and casts them into the target's fields, and unbind sets both fields to null.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class HotBrandViewBinder$$ViewBinder<T extends HotBrandViewBinder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_logo, "field 'brandLogo'");
    target.brandLogo = finder.castView(view, R.id.brand_logo, "field 'brandLogo'");
    view = finder.findRequiredView(source, R.id.brand_name, "field 'brandName'");
    target.brandName = finder.castView(view, R.id.brand_name, "field 'brandName'");
  }

  @Override public void unbind(T target) {
    target.brandLogo = null;
    target.brandName = null;
  }
}
