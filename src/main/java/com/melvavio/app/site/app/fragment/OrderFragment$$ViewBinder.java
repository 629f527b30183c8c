/*
 * Wires an OrderFragment to its layout. bind finds the view_pager and tab_group views under
 * source, casts them and stores them in the target's fields, and unbind sets both fields back to
 * null.
 */
package com.melvavio.app.site.app.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field in the error reported when the view is missing or is
    // of the wrong type.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_group, "field 'tabGroup'");
    target.tabGroup = finder.castView(view, R.id.tab_group, "field 'tabGroup'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.tabGroup = null;
  }
}
