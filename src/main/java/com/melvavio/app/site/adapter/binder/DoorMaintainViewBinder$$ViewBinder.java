/*
 * ButterKnife binder for door maintenance order rows. bind finds the order id, add time, service
 * items and status text views by id, requires each one to be present, and casts it into the
 * target's field. unbind sets those four fields to null so the binder no longer holds the row's
 * views.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class DoorMaintainViewBinder$$ViewBinder<T extends DoorMaintainViewBinder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderId, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.orderId, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.addTime, "field 'addTime'");
    target.addTime = finder.castView(view, R.id.addTime, "field 'addTime'");
    view = finder.findRequiredView(source, R.id.serviceItems, "field 'serviceItems'");
    target.serviceItems = finder.castView(view, R.id.serviceItems, "field 'serviceItems'");
    view = finder.findRequiredView(source, R.id.statusDesc, "field 'statusDesc'");
    target.statusDesc = finder.castView(view, R.id.statusDesc, "field 'statusDesc'");
  }

  @Override public void unbind(T target) {
    target.orderId = null;
    target.addTime = null;
    target.serviceItems = null;
    target.statusDesc = null;
  }
}
