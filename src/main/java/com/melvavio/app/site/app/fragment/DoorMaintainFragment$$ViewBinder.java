/*
 * Looks up the three views DoorMaintainFragment declares, by id in the given source, casts them to
 * the field types and stores them on the target; unbind clears those fields again.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.lib.utils.view.MyListView;
import com.melvavio.app.site.R;

public class DoorMaintainFragment$$ViewBinder<T extends DoorMaintainFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the source, so each of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.list_view_order, "field 'listViewOrder'");
    target.listViewOrder = finder.castView(view, R.id.list_view_order, "field 'listViewOrder'");
    view = finder.findRequiredView(source, R.id.list_view_recommend, "field 'listViewRecommend'");
    target.listViewRecommend = finder.castView(view, R.id.list_view_recommend, "field 'listViewRecommend'");
    view = finder.findRequiredView(source, R.id.noOrder, "field 'noOrder'");
    target.noOrder = finder.castView(view, R.id.noOrder, "field 'noOrder'");
  }

  @Override public void unbind(T target) {
    target.listViewOrder = null;
    target.listViewRecommend = null;
    target.noOrder = null;
  }
}
