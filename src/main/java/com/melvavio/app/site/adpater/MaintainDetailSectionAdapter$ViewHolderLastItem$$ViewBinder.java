/*
 * Binds the delete TextView of a MaintainDetailSectionAdapter delete-row holder to its view, and
 * clears it on unbind.
 */
package com.melvavio.app.site.adpater;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class MaintainDetailSectionAdapter$ViewHolderLastItem$$ViewBinder<T extends com.melvavio.app.site.adpater.MaintainDetailSectionAdapter.ViewHolderLastItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // item_maintain_detail_item_last must contain delete_text_view, or binding fails with the
    // quoted field name.
    view = finder.findRequiredView(source, R.id.delete_text_view, "field 'deleteTextView'");
    target.deleteTextView = finder.castView(view, R.id.delete_text_view, "field 'deleteTextView'");
  }

  @Override public void unbind(T target) {
    target.deleteTextView = null;
  }
}
