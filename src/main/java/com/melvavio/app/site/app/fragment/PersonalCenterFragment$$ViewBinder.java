/*
 * Connects a PersonalCenterFragment to its inflated layout. bind looks up each view id under
 * source, casts the view to the type of the matching field and stores it. For the eight clickable
 * ids it also attaches a listener that forwards the click to target.onClick, which then dispatches
 * on the view id. unbind clears the 21 field references and leaves the listeners attached to the
 * views.
 */
package com.melvavio.app.site.app.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.site.R;

public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ViewBinder<T> {
  /**
   * Each lookup reassigns the shared local view, so every setOnClickListener call must come
   * straight after the findRequiredView for the same id, or the listener lands on the wrong view.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent from source, and castView does the same when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.customer, "field 'customer' and method 'onClick'");
    target.customer = finder.castView(view, R.id.customer, "field 'customer'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.my_message, "field 'myMessage' and method 'onClick'");
    target.myMessage = finder.castView(view, R.id.my_message, "field 'myMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    // The header views goBack and title are bound only as fields; the fragment sets their
    // visibility and text right after binding.
    view = finder.findRequiredView(source, R.id.header_back_image_view, "field 'goBack'");
    target.goBack = finder.castView(view, R.id.header_back_image_view, "field 'goBack'");
    view = finder.findRequiredView(source, R.id.header_title_text_view, "field 'title'");
    target.title = finder.castView(view, R.id.header_title_text_view, "field 'title'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
    target.telephone = finder.castView(view, R.id.telephone, "field 'telephone'");
    view = finder.findRequiredView(source, R.id.head, "field 'head'");
    target.head = finder.castView(view, R.id.head, "field 'head'");
    // carModelInfo is both stored and clickable; onClick sends it and addCarInfo to the same page.
    view = finder.findRequiredView(source, R.id.carModelInfo, "field 'carModelInfo' and method 'onClick'");
    target.carModelInfo = finder.castView(view, R.id.carModelInfo, "field 'carModelInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    // From here to noCoupon the views are display-only fields with no listener.
    view = finder.findRequiredView(source, R.id.messageNum, "field 'messageNum'");
    target.messageNum = finder.castView(view, R.id.messageNum, "field 'messageNum'");
    view = finder.findRequiredView(source, R.id.couponNum, "field 'couponNum'");
    target.couponNum = finder.castView(view, R.id.couponNum, "field 'couponNum'");
    view = finder.findRequiredView(source, R.id.csNumber, "field 'csNumber'");
    target.csNumber = finder.castView(view, R.id.csNumber, "field 'csNumber'");
    view = finder.findRequiredView(source, R.id.carModelName, "field 'carModelName'");
    target.carModelName = finder.castView(view, R.id.carModelName, "field 'carModelName'");
    view = finder.findRequiredView(source, R.id.carModelYear, "field 'carModelYear'");
    target.carModelYear = finder.castView(view, R.id.carModelYear, "field 'carModelYear'");
    view = finder.findRequiredView(source, R.id.driveMiles, "field 'driveMiles'");
    target.driveMiles = finder.castView(view, R.id.driveMiles, "field 'driveMiles'");
    view = finder.findRequiredView(source, R.id.roadTime, "field 'roadTime'");
    target.roadTime = finder.castView(view, R.id.roadTime, "field 'roadTime'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.noCoupon, "field 'noCoupon'");
    target.noCoupon = finder.castView(view, R.id.noCoupon, "field 'noCoupon'");
    // set, setAddress, addCarInfo and headInfo all route to onClick, which tells them apart only
    // by view id.
    view = finder.findRequiredView(source, R.id.set, "field 'set' and method 'onClick'");
    target.set = finder.castView(view, R.id.set, "field 'set'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.setAddress, "field 'setAddress' and method 'onClick'");
    target.setAddress = finder.castView(view, R.id.setAddress, "field 'setAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.addCarInfo, "field 'addCarInfo' and method 'onClick'");
    target.addCarInfo = finder.castView(view, R.id.addCarInfo, "field 'addCarInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.headInfo, "field 'headInfo' and method 'onClick'");
    target.headInfo = finder.castView(view, R.id.headInfo, "field 'headInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
    // myCoupon gets a listener but no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.myCoupon, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      }
    );
  }

  /**
   * Nulling the fields lets the fragment drop its view references; any use of these fields after
   * this and before another bind throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.customer = null;
    target.myMessage = null;
    target.goBack = null;
    target.title = null;
    target.name = null;
    target.telephone = null;
    target.head = null;
    target.carModelInfo = null;
    target.messageNum = null;
    target.couponNum = null;
    target.csNumber = null;
    target.carModelName = null;
    target.carModelYear = null;
    target.driveMiles = null;
    target.roadTime = null;
    target.address = null;
    target.noCoupon = null;
    target.set = null;
    target.setAddress = null;
    target.addCarInfo = null;
    target.headInfo = null;
  }
}
