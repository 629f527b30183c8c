/*
 * Binds the add-address button and the address list view of the address list screen into the
 * target's fields, and attaches a click listener to the add button. unbind nulls both fields.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melvavio.app.site.R;

public class CommonAddressActivity$$ViewBinder<T extends com.melvavio.app.site.app.activity.CommonAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup supplies both the field and the view that gets the click listener.
    view = finder.findRequiredView(source, R.id.addNewAddress, "field 'addNewAddress' and method 'onClick'");
    target.addNewAddress = finder.castView(view, R.id.addNewAddress, "field 'addNewAddress'");
    view.setOnClickListener(new AddNewAddressClickListener(this, target));
    view = finder.findRequiredView(source, R.id.addressListView, "field 'addressListView'");
    target.addressListView = finder.castView(view, R.id.addressListView, "field 'addressListView'");
  }

  @Override public void unbind(T target) {
    target.addNewAddress = null;
    target.addressListView = null;
  }
}
