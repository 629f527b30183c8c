/*
 * ButterKnife binder for hot activity rows. bind finds six views by id: the image, title,
 * subtitle, divider image, and the original and settle price text views. Each lookup fails with
 * its field name if the view is missing, and each result is cast into its target field. unbind
 * sets all six fields back to null so the binder keeps none of the row's views.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class HotActivityViewBinder$$ViewBinder<T extends HotActivityViewBinder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_activity_image, "field 'hotActivityImage'");
    target.hotActivityImage = finder.castView(view, R.id.hot_activity_image, "field 'hotActivityImage'");
    view = finder.findRequiredView(source, R.id.hot_activity_title, "field 'hotActivityTitle'");
    target.hotActivityTitle = finder.castView(view, R.id.hot_activity_title, "field 'hotActivityTitle'");
    view = finder.findRequiredView(source, R.id.hot_activity_sub_title, "field 'hotActivitySubTitle'");
    target.hotActivitySubTitle = finder.castView(view, R.id.hot_activity_sub_title, "field 'hotActivitySubTitle'");
    view = finder.findRequiredView(source, R.id.hot_activity_divider, "field 'hotActivityDivider'");
    target.hotActivityDivider = finder.castView(view, R.id.hot_activity_divider, "field 'hotActivityDivider'");
    view = finder.findRequiredView(source, R.id.originPrice, "field 'originPrice'");
    target.originPrice = finder.castView(view, R.id.originPrice, "field 'originPrice'");
    view = finder.findRequiredView(source, R.id.settlePrice, "field 'settlePrice'");
    target.settlePrice = finder.castView(view, R.id.settlePrice, "field 'settlePrice'");
  }

  @Override public void unbind(T target) {
    target.hotActivityImage = null;
    target.hotActivityTitle = null;
    target.hotActivitySubTitle = null;
    target.hotActivityDivider = null;
    target.originPrice = null;
    target.settlePrice = null;
  }
}
