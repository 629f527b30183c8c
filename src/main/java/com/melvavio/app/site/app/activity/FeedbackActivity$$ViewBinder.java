/*
 * Binds FeedbackActivity's submit and advise views by id, throwing if either is missing, and sends
 * submit clicks through a debounced listener to target.onClick; unbind sets both fields back to
 * null.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.site.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    // Debouncing keeps a quick double tap from sending the same feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.advise, "field 'advise'");
    target.advise = finder.castView(view, R.id.advise, "field 'advise'");
  }

  @Override public void unbind(T target) {
    target.submit = null;
    target.advise = null;
  }
}
