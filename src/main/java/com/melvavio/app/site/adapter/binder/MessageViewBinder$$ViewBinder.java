/*
 * Looks up the five views of a message row through ButterKnife's Finder and stores them in the
 * target binder's fields, then clears them again on unbind. bind must run before the target reads
 * its views, and findRequiredView fails with the quoted field name when the layout lacks an id.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class MessageViewBinder$$ViewBinder<T extends MessageViewBinder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the binder's references to the row's views once the row is unbound.
    target.img = null;
    target.title = null;
    target.content = null;
    target.date = null;
    target.time = null;
  }
}
