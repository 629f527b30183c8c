/*
 * Binds the product name and price TextViews of a MaintainDetailSectionAdapter section-header
 * holder to their views, and nulls both on unbind.
 */
package com.melvavio.app.site.adpater;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class MaintainDetailSectionAdapter$ViewHolder$$ViewBinder<T extends com.melvavio.app.site.adpater.MaintainDetailSectionAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and cast in turn; a missing id fails with the quoted field name, so
    // item_maintain_detail_section must contain both ids.
    view = finder.findRequiredView(source, R.id.product_name_text_view, "field 'productNameTextView'");
    target.productNameTextView = finder.castView(view, R.id.product_name_text_view, "field 'productNameTextView'");
    view = finder.findRequiredView(source, R.id.product_price_text_view, "field 'productPriceTextView'");
    target.productPriceTextView = finder.castView(view, R.id.product_price_text_view, "field 'productPriceTextView'");
  }

  @Override public void unbind(T target) {
    target.productNameTextView = null;
    target.productPriceTextView = null;
  }
}
