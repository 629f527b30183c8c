/*
 * ButterKnife binder for address rows. It finds and casts the five views a row needs, stores them
 * on the target, and routes clicks on the checkbox container to the target's onClick. unbind
 * clears every field but leaves the click listener on the view.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class CommonAddressViewBinder$$ViewBinder<T extends CommonAddressViewBinder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.checked, "field 'checked'");
    target.checked = finder.castView(view, R.id.checked, "field 'checked'");
    view = finder.findRequiredView(source, R.id.rightPart, "field 'rightPart'");
    target.rightPart = finder.castView(view, R.id.rightPart, "field 'rightPart'");
    view = finder.findRequiredView(source, R.id.address_container, "field 'addressContainer'");
    target.addressContainer = finder.castView(view, R.id.address_container, "field 'addressContainer'");
    // This description names the click method as well, so a missing view reports both the field
    // and the handler that depend on it.
    view = finder.findRequiredView(source, R.id.checkbox_container, "field 'checkboxContainer' and method 'onClick'");
    target.checkboxContainer = finder.castView(view, R.id.checkbox_container, "field 'checkboxContainer'");
    view.setOnClickListener(
      new CheckboxContainerClickListener(target)
    );
  }

  @Override public void unbind(T target) {
    target.address = null;
    target.checked = null;
    target.rightPart = null;
    target.addressContainer = null;
    target.checkboxContainer = null;
  }
}
