/*
 * Binds the detail screen's views from the layout onto the activity's fields through ButterKnife's
 * Finder. It also wires the car model container, the service notice text and the next-step text to
 * the activity's onClick through debouncing listeners. findRequiredView fails with the quoted
 * field description when an id is missing from source, and castView converts each view to the
 * field's declared type. unbind sets each bound field back to null.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.melvavio.app.site.R;

public class HomeMaintainDetailActivity$$ViewBinder<T extends HomeMaintainDetailActivity> implements ViewBinder<T> {
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		target.iconDefaultImageView =
			finder.castView(finder.findRequiredView(source, R.id.icon_default_image_view, "field 'iconDefaultImageView'"), R.id.icon_default_image_view, "field 'iconDefaultImageView'");
		target.brandLogoImageView =
			finder.castView(finder.findRequiredView(source, R.id.brand_logo_image_view, "field 'brandLogoImageView'"), R.id.brand_logo_image_view, "field 'brandLogoImageView'");
		target.arrowImageView =
			finder.castView(finder.findRequiredView(source, R.id.arrow_image_view, "field 'arrowImageView'"), R.id.arrow_image_view, "field 'arrowImageView'");
		target.carModelTextView =
			finder.castView(finder.findRequiredView(source, R.id.car_model_text_view, "field 'carModelTextView'"), R.id.car_model_text_view, "field 'carModelTextView'");
		View view;
		// One lookup serves both the field and the click listener, so the view is kept in a local
		// and reused.
		view = finder.findRequiredView(source, R.id.car_model_container, "field 'carModelContainer' and method 'onClick'");
		target.carModelContainer =
			finder.castView(view, R.id.car_model_container, "field 'carModelContainer'");
		// ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
		// later main-thread pass, so a quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.listView =
			finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
		// The same pattern is repeated for the notice text; all three clickable views share the
		// activity's single onClick, which tells them apart by id.
		view = finder.findRequiredView(source, R.id.service_notice_text_view, "field 'serviceNoticeTextView' and method 'onClick'");
		target.serviceNoticeTextView =
			finder.castView(view, R.id.service_notice_text_view, "field 'serviceNoticeTextView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.payTotalTextView =
			finder.castView(finder.findRequiredView(source, R.id.pay_total_text_view, "field 'payTotalTextView'"), R.id.pay_total_text_view, "field 'payTotalTextView'");
		view = finder.findRequiredView(source, R.id.next_step_text_view, "field 'nextStepTextView' and method 'onClick'");
		target.nextStepTextView =
			finder.castView(view, R.id.next_step_text_view, "field 'nextStepTextView'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.iconDefaultImageView = null;
		target.brandLogoImageView = null;
		target.arrowImageView = null;
		target.carModelTextView = null;
		target.carModelContainer = null;
		target.listView = null;
		target.serviceNoticeTextView = null;
		target.payTotalTextView = null;
		target.nextStepTextView = null;
	}
}
