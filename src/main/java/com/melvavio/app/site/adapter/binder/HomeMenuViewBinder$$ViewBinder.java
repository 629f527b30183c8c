/*
 * ButterKnife binder for home menu rows. bind looks up the icon image, the title text and the item
 * layout, each required, and casts them into the target's fields. unbind clears all three fields.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class HomeMenuViewBinder$$ViewBinder<T extends HomeMenuViewBinder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_menu_icon, "field 'homeMenuIcon'");
    target.homeMenuIcon = finder.castView(view, R.id.home_menu_icon, "field 'homeMenuIcon'");
    view = finder.findRequiredView(source, R.id.home_menu_title, "field 'homeMenuTitle'");
    target.homeMenuTitle = finder.castView(view, R.id.home_menu_title, "field 'homeMenuTitle'");
    view = finder.findRequiredView(source, R.id.home_menu_item, "field 'homeMenuItem'");
    target.homeMenuItem = finder.castView(view, R.id.home_menu_item, "field 'homeMenuItem'");
  }

  @Override public void unbind(T target) {
    target.homeMenuIcon = null;
    target.homeMenuTitle = null;
    target.homeMenuItem = null;
  }
}
