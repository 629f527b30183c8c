/*
 * Connects the name and sex editing views to SetNameActivity fields and sends taps on save, male
 * and female to its onClick. reset is stored without a listener; the activity gives it to
 * ClearButtonBinder instead. unbind clears the five fields.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.site.R;

/**
 * Assigns fields directly, so the SetNameActivity fields it sets must not be private.
 */
public class SetNameActivity$$ViewBinder<T extends SetNameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // save, male and female share one onClick, which uses the view id to act only on save.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.male, "field 'male' and method 'onClick'");
    target.male = finder.castView(view, R.id.male, "field 'male'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.female, "field 'female' and method 'onClick'");
    target.female = finder.castView(view, R.id.female, "field 'female'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the five fields from bind; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.reset = null;
    target.name = null;
    target.save = null;
    target.male = null;
    target.female = null;
  }
}
