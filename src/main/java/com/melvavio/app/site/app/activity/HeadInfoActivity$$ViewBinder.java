/*
 * Binds HeadInfoActivity's headImage and nameText fields and attaches debounced click listeners to
 * the head and name rows, both forwarding to target.onClick, which switches on the view id. unbind
 * nulls only the two fields, because the head and name rows are not kept in fields.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.site.R;

public class HeadInfoActivity$$ViewBinder<T extends HeadInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headImage, "field 'headImage'");
    target.headImage = finder.castView(view, R.id.headImage, "field 'headImage'");
    view = finder.findRequiredView(source, R.id.nameText, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.nameText, "field 'nameText'");
    // This view only gets a listener and is not stored, so its description mentions just the
    // method.
    view = finder.findRequiredView(source, R.id.head, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.headImage = null;
    target.nameText = null;
  }
}
