/*
 * Binds the four views of a MaintainDetailSectionAdapter product row holder (arrow, price, title
 * and divider) to their views in that row, and sets them back to null on unbind so the holder no
 * longer points at the row.
 */
package com.melvavio.app.site.adpater;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class MaintainDetailSectionAdapter$ViewHolderItem$$ViewBinder<T extends com.melvavio.app.site.adpater.MaintainDetailSectionAdapter.ViewHolderItem> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field description, so item_maintain_detail_item must
    // hold all four ids.
    view = finder.findRequiredView(source, R.id.arrow_image_view, "field 'arrowImageView'");
    target.arrowImageView = finder.castView(view, R.id.arrow_image_view, "field 'arrowImageView'");
    view = finder.findRequiredView(source, R.id.product_detail_price_text_view, "field 'productDetailPriceTextView'");
    target.productDetailPriceTextView = finder.castView(view, R.id.product_detail_price_text_view, "field 'productDetailPriceTextView'");
    view = finder.findRequiredView(source, R.id.product_detail_title_text_view, "field 'productDetailTitleTextView'");
    target.productDetailTitleTextView = finder.castView(view, R.id.product_detail_title_text_view, "field 'productDetailTitleTextView'");
    // The divider is cast to the holder field's type, an ImageView, so the view with this id must
    // be one.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = finder.castView(view, R.id.divider, "field 'divider'");
  }

  /**
   * Clears every reference that bind set, in the same set of fields.
   */
  @Override public void unbind(T target) {
    target.arrowImageView = null;
    target.productDetailPriceTextView = null;
    target.productDetailTitleTextView = null;
    target.divider = null;
  }
}
