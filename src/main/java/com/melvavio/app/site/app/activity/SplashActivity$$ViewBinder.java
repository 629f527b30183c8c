/*
 * Wires SplashActivity's four view fields to views looked up by id in the given source, and clears
 * them again on unbind. bind looks up each view, casts it to its field's type and assigns it. The
 * exp_now view also gets a click listener that calls the activity's onClick. unbind only sets the
 * four fields back to null.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class SplashActivity$$ViewBinder<T extends com.melvavio.app.site.app.activity.SplashActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description if the id is missing from
    // the layout, so a field is never left silently null.
    view = finder.findRequiredView(source, R.id.splash_view_pager, "field 'splashViewPager'");
    target.splashViewPager = finder.castView(view, R.id.splash_view_pager, "field 'splashViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.exp_now, "field 'expNow' and method 'onClick'");
    target.expNow = finder.castView(view, R.id.exp_now, "field 'expNow'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap on exp_now gives a
    // single onClick and a single goToMain.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.splash_image_view, "field 'splashImageView'");
    target.splashImageView = finder.castView(view, R.id.splash_image_view, "field 'splashImageView'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays attached to the exp_now
   * view.
   */
  @Override public void unbind(T target) {
    target.splashViewPager = null;
    target.indicator = null;
    target.expNow = null;
    target.splashImageView = null;
  }
}
