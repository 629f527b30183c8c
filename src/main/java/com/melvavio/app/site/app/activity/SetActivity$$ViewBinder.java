/*
 * Connects the settings screen's views to SetActivity fields and sends taps on five rows to the
 * activity's one onClick. Each view is looked up with findRequiredView and, where there is a
 * field, cast and stored. Clickable rows get debouncing listeners, so rapid repeat taps are
 * dropped. unbind clears the six stored fields.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.site.R;

/**
 * Assigns fields straight on the target, so the SetActivity fields used here cannot be private.
 */
public class SetActivity$$ViewBinder<T extends SetActivity> implements ViewBinder<T> {
  /**
   * A missing id makes the lookup fail with the quoted description, so the layout has to define
   * all seven ids.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // feedback, checkUpdate, clearCache and about each get a field and a listener; version and
    // cacheSize get only a field.
    view = finder.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    target.feedback = finder.castView(view, R.id.feedback, "field 'feedback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.checkUpdate, "field 'checkUpdate' and method 'onClick'");
    target.checkUpdate = finder.castView(view, R.id.checkUpdate, "field 'checkUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clearCache, "field 'clearCache' and method 'onClick'");
    target.clearCache = finder.castView(view, R.id.clearCache, "field 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cacheSize, "field 'cacheSize'");
    target.cacheSize = finder.castView(view, R.id.cacheSize, "field 'cacheSize'");
    view = finder.findRequiredView(source, R.id.about, "field 'about' and method 'onClick'");
    target.about = finder.castView(view, R.id.about, "field 'about'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // logout has a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the six fields set in bind and leaves the listeners on the views.
   */
  @Override public void unbind(T target) {
    target.feedback = null;
    target.version = null;
    target.checkUpdate = null;
    target.clearCache = null;
    target.cacheSize = null;
    target.about = null;
  }
}
