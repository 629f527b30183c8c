/*
 * Wires a CommonAddressAddActivity's views to its fields. bind looks up each required view by id
 * in the source through the finder, casts it into the matching field of the target, and gives the
 * save view a debounced click listener that forwards to target.onClick. unbind sets the same ten
 * fields back to null so the activity stops holding those views; it does not touch the save view's
 * click listener.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.site.R;

public class CommonAddressAddActivity$$ViewBinder<T extends CommonAddressAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the source, and the description string names the
    // field in that error, so a layout missing any of these ids fails at bind time rather than
    // later with a null field.
    view = finder.findRequiredView(source, R.id.addressListView, "field 'addressListView'");
    target.addressListView = finder.castView(view, R.id.addressListView, "field 'addressListView'");
    view = finder.findRequiredView(source, R.id.district, "field 'district'");
    target.district = finder.castView(view, R.id.district, "field 'district'");
    view = finder.findRequiredView(source, R.id.districtLayout, "field 'districtLayout'");
    target.districtLayout = finder.castView(view, R.id.districtLayout, "field 'districtLayout'");
    view = finder.findRequiredView(source, R.id.concreteAddress, "field 'concreteAddress'");
    target.concreteAddress = finder.castView(view, R.id.concreteAddress, "field 'concreteAddress'");
    // The save view is both stored in a field and given a listener, so its description mentions
    // the field and the onClick method.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    // DebouncingOnClickListener ignores a click that arrives right after the previous one, so a
    // quick double tap on save does not enqueue two add or update requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cityHidden, "field 'cityHidden'");
    target.cityHidden = finder.castView(view, R.id.cityHidden, "field 'cityHidden'");
    view = finder.findRequiredView(source, R.id.districtHidden, "field 'districtHidden'");
    target.districtHidden = finder.castView(view, R.id.districtHidden, "field 'districtHidden'");
    view = finder.findRequiredView(source, R.id.idHidden, "field 'idHidden'");
    target.idHidden = finder.castView(view, R.id.idHidden, "field 'idHidden'");
    view = finder.findRequiredView(source, R.id.part2, "field 'part2'");
    target.part2 = finder.castView(view, R.id.part2, "field 'part2'");
    view = finder.findRequiredView(source, R.id.reset, "field 'reset'");
    target.reset = finder.castView(view, R.id.reset, "field 'reset'");
  }

  @Override public void unbind(T target) {
    target.addressListView = null;
    target.district = null;
    target.districtLayout = null;
    target.concreteAddress = null;
    target.save = null;
    target.cityHidden = null;
    target.districtHidden = null;
    target.idHidden = null;
    target.part2 = null;
    target.reset = null;
  }
}
