/*
 * Connects the order detail screen's views to the activity's fields and sends taps on the cancel
 * and contact views to the activity's one onClick. bind looks up each id with findRequiredView,
 * casts it to the field's declared type and stores it; the two clickable views also get a
 * debouncing listener. unbind sets the same fourteen fields back to null. itemsList is not bound
 * here, because the activity looks it up itself.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.site.R;

/**
 * Works with any OrderDetailActivity subclass, so the fields it assigns must stay visible to this
 * package and must not be private.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  /**
   * Each lookup fails with its quoted description if the id is missing from source, so renaming an
   * id in the layout breaks bind at this point rather than later.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The view with id service_notice_text_view is stored as cancelReserve; the field name and the
    // id differ on purpose, and both have to change together.
    view = finder.findRequiredView(source, R.id.service_notice_text_view, "field 'cancelReserve' and method 'onClick'");
    target.cancelReserve = finder.castView(view, R.id.service_notice_text_view, "field 'cancelReserve'");
    // The debouncing wrapper drops repeat taps that arrive before it re-enables itself, so one
    // quick double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.orderId, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.orderId, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.addTime, "field 'addTime'");
    target.addTime = finder.castView(view, R.id.addTime, "field 'addTime'");
    view = finder.findRequiredView(source, R.id.statusDesc, "field 'statusDesc'");
    target.statusDesc = finder.castView(view, R.id.statusDesc, "field 'statusDesc'");
    view = finder.findRequiredView(source, R.id.hint, "field 'hint'");
    target.hint = finder.castView(view, R.id.hint, "field 'hint'");
    view = finder.findRequiredView(source, R.id.carHost, "field 'carHost'");
    target.carHost = finder.castView(view, R.id.carHost, "field 'carHost'");
    view = finder.findRequiredView(source, R.id.consumerPhone, "field 'consumerPhone'");
    target.consumerPhone = finder.castView(view, R.id.consumerPhone, "field 'consumerPhone'");
    view = finder.findRequiredView(source, R.id.carAddress, "field 'carAddress'");
    target.carAddress = finder.castView(view, R.id.carAddress, "field 'carAddress'");
    view = finder.findRequiredView(source, R.id.reserveTime, "field 'reserveTime'");
    target.reserveTime = finder.castView(view, R.id.reserveTime, "field 'reserveTime'");
    view = finder.findRequiredView(source, R.id.invoiceInfo, "field 'invoiceInfo'");
    target.invoiceInfo = finder.castView(view, R.id.invoiceInfo, "field 'invoiceInfo'");
    view = finder.findRequiredView(source, R.id.payType, "field 'payType'");
    target.payType = finder.castView(view, R.id.payType, "field 'payType'");
    view = finder.findRequiredView(source, R.id.charges, "field 'charges'");
    target.charges = finder.castView(view, R.id.charges, "field 'charges'");
    view = finder.findRequiredView(source, R.id.payAmount, "field 'payAmount'");
    target.payAmount = finder.castView(view, R.id.payAmount, "field 'payAmount'");
    // contactService shares the activity's onClick with cancelReserve, and onClick tells the two
    // apart by view id.
    view = finder.findRequiredView(source, R.id.contactService, "field 'contactService' and method 'onClick'");
    target.contactService = finder.castView(view, R.id.contactService, "field 'contactService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields bind assigned; the listeners stay on the views, which are released
   * together with the activity.
   */
  @Override public void unbind(T target) {
    target.cancelReserve = null;
    target.orderId = null;
    target.addTime = null;
    target.statusDesc = null;
    target.hint = null;
    target.carHost = null;
    target.consumerPhone = null;
    target.carAddress = null;
    target.reserveTime = null;
    target.invoiceInfo = null;
    target.payType = null;
    target.charges = null;
    target.payAmount = null;
    target.contactService = null;
  }
}
