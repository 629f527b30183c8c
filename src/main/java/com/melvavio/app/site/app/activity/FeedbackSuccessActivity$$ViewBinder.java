/*
 * Binds FeedbackSuccessActivity's go_back_home view to goBackHome, with a debounced click listener
 * forwarding to target.onClick, and header_back_image_view to goBack; unbind clears both fields.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.site.R;

public class FeedbackSuccessActivity$$ViewBinder<T extends FeedbackSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.go_back_home, "field 'goBackHome' and method 'onClick'");
    target.goBackHome = finder.castView(view, R.id.go_back_home, "field 'goBackHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image in the header is looked up in the same source as the page content, so it must
    // be inside the activity's view tree.
    view = finder.findRequiredView(source, R.id.header_back_image_view, "field 'goBack'");
    target.goBack = finder.castView(view, R.id.header_back_image_view, "field 'goBack'");
  }

  @Override public void unbind(T target) {
    target.goBackHome = null;
    target.goBack = null;
  }
}
