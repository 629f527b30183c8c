/*
 * Wires LoadingDialog's message text and loading container to views found by id in the given
 * source, and clears both fields on unbind. No click listeners are attached.
 */
package com.melvavio.app.site.app.dialog;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class LoadingDialog$$ViewBinder<T extends com.melvavio.app.site.app.dialog.LoadingDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message, "field 'messageTextView'");
    target.messageTextView = finder.castView(view, R.id.message, "field 'messageTextView'");
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
  }

  @Override public void unbind(T target) {
    target.messageTextView = null;
    target.loadingView = null;
  }
}
