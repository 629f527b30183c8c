/*
 * Wires AdDialog's close button, ad pager and page indicator to views found by id in the given
 * source, and nulls them on unbind. The close button gets a click listener that calls the dialog's
 * onClick.
 */
package com.melvavio.app.site.app.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class AdDialog$$ViewBinder<T extends com.melvavio.app.site.app.dialog.AdDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = finder.castView(view, R.id.close_btn, "field 'closeBtn'");
    // The debouncing listener collapses rapid repeat taps, so onClose is reported once per quick
    // double tap.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ad_view_pager, "field 'adViewPager'");
    target.adViewPager = finder.castView(view, R.id.ad_view_pager, "field 'adViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
  }

  /**
   * Only the fields are cleared; the close button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.closeBtn = null;
    target.adViewPager = null;
    target.indicator = null;
  }
}
