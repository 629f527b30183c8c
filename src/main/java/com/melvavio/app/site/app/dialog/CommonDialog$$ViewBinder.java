/*
 * Wires CommonDialog's message, divider and two buttons to views found by id in the given source,
 * and nulls them on unbind. Both buttons get debounced listeners that call the same onClick(View)
 * with the clicked view. That lets the dialog tell them apart by id.
 */
package com.melvavio.app.site.app.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class CommonDialog$$ViewBinder<T extends com.melvavio.app.site.app.dialog.CommonDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message, "field 'message'");
    target.message = finder.castView(view, R.id.message, "field 'message'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClick'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed through unchanged, so the dialog switches on its id to pick
          // cancel or confirm.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = finder.castView(view, R.id.divider, "field 'divider'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; both buttons keep their listeners.
   */
  @Override public void unbind(T target) {
    target.message = null;
    target.cancelBtn = null;
    target.divider = null;
    target.confirmBtn = null;
  }
}
