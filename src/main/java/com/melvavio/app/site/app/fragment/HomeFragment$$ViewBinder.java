/*
 * Binds HomeFragment's nine view fields to views found by id in a source, and routes clicks on the
 * gift icon, the middle banner and the location container to the target's onClick. unbind clears
 * the nine fields, but the click listeners stay on their views.
 */
package com.melvavio.app.site.app.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.lib.utils.view.MyGridView;
import com.melvavio.app.lib.utils.view.MyListView;
import com.melvavio.app.site.R;
import com.melvavio.app.site.view.HotProductsView;
import com.viewpagerindicator.CirclePageIndicator;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners capture it.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_nav_city, "field 'homeNavCity'");
    target.homeNavCity = finder.castView(view, R.id.home_nav_city, "field 'homeNavCity'");
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = finder.findRequiredView(source, R.id.home_nav_gift, "field 'homeNavGift' and method 'onClick'");
    target.homeNavGift = finder.castView(view, R.id.home_nav_gift, "field 'homeNavGift'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_menu_grid_view, "field 'homeMenuGridView'");
    target.homeMenuGridView = finder.castView(view, R.id.home_menu_grid_view, "field 'homeMenuGridView'");
    view = finder.findRequiredView(source, R.id.hot_product, "field 'hotProduct'");
    target.hotProduct = finder.castView(view, R.id.hot_product, "field 'hotProduct'");
    view = finder.findRequiredView(source, R.id.home_middle_banner, "field 'homeMiddleBanner' and method 'onClick'");
    target.homeMiddleBanner = finder.castView(view, R.id.home_middle_banner, "field 'homeMiddleBanner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_hot_activity_list_view, "field 'homeHotActivityListView'");
    target.homeHotActivityListView = finder.castView(view, R.id.home_hot_activity_list_view, "field 'homeHotActivityListView'");
    view = finder.findRequiredView(source, R.id.home_top_view_pager, "field 'homeTopViewPager'");
    target.homeTopViewPager = finder.castView(view, R.id.home_top_view_pager, "field 'homeTopViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.home_container, "field 'homeContainer'");
    target.homeContainer = finder.castView(view, R.id.home_container, "field 'homeContainer'");
    // location_container has no field, only a click binding, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.location_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * After this the target's view fields are null, so any use of them before the next bind throws
   * NullPointerException.
   */
  @Override public void unbind(T target) {
    target.homeNavCity = null;
    target.homeNavGift = null;
    target.homeMenuGridView = null;
    target.hotProduct = null;
    target.homeMiddleBanner = null;
    target.homeHotActivityListView = null;
    target.homeTopViewPager = null;
    target.indicator = null;
    target.homeContainer = null;
  }
}
