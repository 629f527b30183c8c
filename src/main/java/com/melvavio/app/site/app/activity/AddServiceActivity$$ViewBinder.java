/*
 * Binds the views of an AddServiceActivity. bind looks up the list, the confirm button and the
 * notice text by id and casts each into the target's field. It then attaches click listeners to
 * the confirm button and the notice text. unbind clears the same three fields again.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class AddServiceActivity$$ViewBinder<T extends AddServiceActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted field description when source lacks the id,
    // so all three views must be in the layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.confirm_add_service_btn, "field 'confirmAddServiceBtn' and method 'onClick'");
    target.confirmAddServiceBtn = finder.castView(view, R.id.confirm_add_service_btn, "field 'confirmAddServiceBtn'");
    view.setOnClickListener(new ConfirmServiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.service_notice_text_view, "field 'serviceNoticeTextView' and method 'onClick'");
    target.serviceNoticeTextView = finder.castView(view, R.id.service_notice_text_view, "field 'serviceNoticeTextView'");
    view.setOnClickListener(new AddServiceNoticeClickListener(this, target));
  }

  /**
   * Nulls exactly the fields bind set, so the target no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.confirmAddServiceBtn = null;
    target.serviceNoticeTextView = null;
  }

}
