/*
 * Wires the product row's ten views into ProductViewBinder's fields through ButterKnife's Finder
 * and attaches a click listener to the checkbox container; unbind clears the same ten fields.
 * Every lookup is required, so a missing id fails during bind with the field's description. The
 * container is the only view that gets a listener here, a ProductCheckClickListener built around
 * the target.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class ProductViewBinder$$ViewBinder<T extends ProductViewBinder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.special_price_image_view, "field 'specialPriceImageView'");
    target.specialPriceImageView = finder.castView(view, R.id.special_price_image_view, "field 'specialPriceImageView'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.image_view, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image_view, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_text_view, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.sub_title_text_view, "field 'subTitleTextView'");
    target.subTitleTextView = finder.castView(view, R.id.sub_title_text_view, "field 'subTitleTextView'");
    view = finder.findRequiredView(source, R.id.detail_introduce_text_view, "field 'detailIntroduceTextView'");
    target.detailIntroduceTextView = finder.castView(view, R.id.detail_introduce_text_view, "field 'detailIntroduceTextView'");
    view = finder.findRequiredView(source, R.id.real_price_text_view, "field 'realPriceTextView'");
    target.realPriceTextView = finder.castView(view, R.id.real_price_text_view, "field 'realPriceTextView'");
    view = finder.findRequiredView(source, R.id.origin_price_text_view, "field 'originPriceTextView'");
    target.originPriceTextView = finder.castView(view, R.id.origin_price_text_view, "field 'originPriceTextView'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = finder.castView(view, R.id.divider, "field 'divider'");
    // The description names both the field and the onClick method, because this one view is both a
    // bound field and the click source.
    view = finder.findRequiredView(source, R.id.checkbox_container, "field 'checkboxContainer' and method 'onClick'");
    target.checkboxContainer = finder.castView(view, R.id.checkbox_container, "field 'checkboxContainer'");
    // The listener goes on the found view, which after the cast above is the same object as
    // target.checkboxContainer.
    view.setOnClickListener(new ProductCheckClickListener(target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set during bind stays on the container view
    // itself.
    target.specialPriceImageView = null;
    target.checkbox = null;
    target.imageView = null;
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.detailIntroduceTextView = null;
    target.realPriceTextView = null;
    target.originPriceTextView = null;
    target.divider = null;
    target.checkboxContainer = null;
  }
}
