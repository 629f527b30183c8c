/*
 * Wires BottomWebDialog's title text, confirm button and web view to views found by id in the
 * given source, and nulls them on unbind. The confirm button gets a debounced click listener that
 * calls the dialog's onClick.
 */
package com.melvavio.app.site.app.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class BottomWebDialog$$ViewBinder<T extends com.melvavio.app.site.app.dialog.BottomWebDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    // The description names both the field and the method, so a missing id reports that both
    // depend on it.
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  /**
   * Only the fields are cleared; the confirm button keeps its listener.
   */
  @Override public void unbind(T target) {
    target.titleTextView = null;
    target.confirmBtn = null;
    target.webView = null;
  }
}
