/*
 * Binds the section title TextView of a CommonSimpleSectionAdapter view holder to its view in a
 * section row, and clears that reference again on unbind.
 */
package com.melvavio.app.site.adpater;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class CommonSimpleSectionAdapter$ViewHolder$$ViewBinder<T extends com.melvavio.app.site.adpater.CommonSimpleSectionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the row lacks a section_title
    // view, so the section layout must keep that id.
    view = finder.findRequiredView(source, R.id.section_title, "field 'sectionTitle'");
    target.sectionTitle = finder.castView(view, R.id.section_title, "field 'sectionTitle'");
  }

  @Override public void unbind(T target) {
    target.sectionTitle = null;
  }
}
