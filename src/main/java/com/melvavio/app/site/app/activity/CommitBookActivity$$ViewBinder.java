/*
 * Connects each view of the booking commit screen to the activity's fields. It looks each view up
 * in source by id with findRequiredView, then casts it to the field's declared type. The commit
 * button and the address container also get click listeners, each built from this binder and the
 * target. unbind clears every field that bind assigned, so the activity keeps no view references
 * afterwards.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melvavio.app.site.R;

public class CommitBookActivity$$ViewBinder<T extends com.melvavio.app.site.app.activity.CommitBookActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws when an id is absent from source, and the quoted
   * description names the field in that error. Every view here is therefore mandatory in the
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_edit_text, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.name_edit_text, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.reset_name_image_view, "field 'resetNameImageView'");
    target.resetNameImageView = finder.castView(view, R.id.reset_name_image_view, "field 'resetNameImageView'");
    view = finder.findRequiredView(source, R.id.phone_edit_text, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phone_edit_text, "field 'phoneEditText'");
    view = finder.findRequiredView(source, R.id.reset_phone_image_view, "field 'resetPhoneImageView'");
    target.resetPhoneImageView = finder.castView(view, R.id.reset_phone_image_view, "field 'resetPhoneImageView'");
    view = finder.findRequiredView(source, R.id.address_text_view, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.address_text_view, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.invoice_edit_text, "field 'invoiceEditText'");
    target.invoiceEditText = finder.castView(view, R.id.invoice_edit_text, "field 'invoiceEditText'");
    view = finder.findRequiredView(source, R.id.reset_invoice_image_view, "field 'resetInvoiceImageView'");
    target.resetInvoiceImageView = finder.castView(view, R.id.reset_invoice_image_view, "field 'resetInvoiceImageView'");
    view = finder.findRequiredView(source, R.id.pay_total_title_text_view, "field 'payTotalTitleTextView'");
    target.payTotalTitleTextView = finder.castView(view, R.id.pay_total_title_text_view, "field 'payTotalTitleTextView'");
    view = finder.findRequiredView(source, R.id.pay_total_text_view, "field 'payTotalTextView'");
    target.payTotalTextView = finder.castView(view, R.id.pay_total_text_view, "field 'payTotalTextView'");
    // This one lookup serves both the field and the click handler, which is why its description
    // mentions the method as well.
    view = finder.findRequiredView(source, R.id.commit_text_view, "field 'commitTextView' and method 'onClick'");
    target.commitTextView = finder.castView(view, R.id.commit_text_view, "field 'commitTextView'");
    // The listener is attached to the same view instance just stored in commitTextView.
    view.setOnClickListener(new CommitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.address_container, "field 'addressContainer' and method 'onClick'");
    target.addressContainer = finder.castView(view, R.id.address_container, "field 'addressContainer'");
    view.setOnClickListener(new AddressClickListener(this, target));
  }

  /**
   * Nulls the same eleven fields that bind assigned. It does not detach the two click listeners
   * set in bind.
   */
  @Override public void unbind(T target) {
    target.nameEditText = null;
    target.resetNameImageView = null;
    target.phoneEditText = null;
    target.resetPhoneImageView = null;
    target.addressTextView = null;
    target.invoiceEditText = null;
    target.resetInvoiceImageView = null;
    target.payTotalTitleTextView = null;
    target.payTotalTextView = null;
    target.commitTextView = null;
    target.addressContainer = null;
  }
}
