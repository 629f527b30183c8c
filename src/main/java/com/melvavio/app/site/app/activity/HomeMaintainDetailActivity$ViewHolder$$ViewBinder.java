/*
 * Binds the footer layout's views onto the fields of the activity's ViewHolder, searching within
 * the view the holder was built from. The two checkbox fields are declared as plain View, so they
 * are assigned without castView. No listeners are set here; the activity attaches them to the
 * holder's views after construction. unbind nulls all eleven fields again.
 */
package com.melvavio.app.site.app.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class HomeMaintainDetailActivity$ViewHolder$$ViewBinder<T extends HomeMaintainDetailActivity.ViewHolder> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		target.addServiceTextView =
			finder.castView(finder.findRequiredView(source, R.id.add_service_text_view, "field 'addServiceTextView'"), R.id.add_service_text_view, "field 'addServiceTextView'");
		// The checkbox field is typed View, so the found view is stored as is.
		target.activityDiscountCheckbox =
			finder.findRequiredView(source, R.id.activity_discount_checkbox, "field 'activityDiscountCheckbox'");
		target.activityDiscountPriceTextView =
			finder.castView(finder.findRequiredView(source, R.id.activity_discount_price_text_view, "field 'activityDiscountPriceTextView'"), R.id.activity_discount_price_text_view, "field 'activityDiscountPriceTextView'");
		target.activityDiscountTitleTextView =
			finder.castView(finder.findRequiredView(source, R.id.activity_discount_title_text_view, "field 'activityDiscountTitleTextView'"), R.id.activity_discount_title_text_view, "field 'activityDiscountTitleTextView'");
		target.activityDiscountContainer =
			finder.castView(finder.findRequiredView(source, R.id.activity_discount_container, "field 'activityDiscountContainer'"), R.id.activity_discount_container, "field 'activityDiscountContainer'");
		target.couponCheckbox =
			finder.findRequiredView(source, R.id.coupon_checkbox, "field 'couponCheckbox'");
		target.couponDescTextView =
			finder.castView(finder.findRequiredView(source, R.id.coupon_desc_text_view, "field 'couponDescTextView'"), R.id.coupon_desc_text_view, "field 'couponDescTextView'");
		target.couponTitleTextView =
			finder.castView(finder.findRequiredView(source, R.id.coupon_title_text_view, "field 'couponTitleTextView'"), R.id.coupon_title_text_view, "field 'couponTitleTextView'");
		target.couponContainer =
			finder.castView(finder.findRequiredView(source, R.id.coupon_container, "field 'couponContainer'"), R.id.coupon_container, "field 'couponContainer'");
		// The fee detail view is cast to the screen's own FeeDetailView type; a layout with
		// another view type under this id fails here.
		target.feeDetailView =
			finder.castView(finder.findRequiredView(source, R.id.fee_detail_view, "field 'feeDetailView'"), R.id.fee_detail_view, "field 'feeDetailView'");
		target.arrowImageView =
			finder.castView(finder.findRequiredView(source, R.id.arrow_image_view, "field 'arrowImageView'"), R.id.arrow_image_view, "field 'arrowImageView'");
	}

	@Override
	public void unbind(T target) {
		target.addServiceTextView = null;
		target.activityDiscountCheckbox = null;
		target.activityDiscountPriceTextView = null;
		target.activityDiscountTitleTextView = null;
		target.activityDiscountContainer = null;
		target.couponCheckbox = null;
		target.couponDescTextView = null;
		target.couponTitleTextView = null;
		target.couponContainer = null;
		target.feeDetailView = null;
		target.arrowImageView = null;
	}
}
