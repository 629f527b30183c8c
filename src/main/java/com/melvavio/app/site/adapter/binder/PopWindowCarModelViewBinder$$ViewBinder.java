/*
 * Connects the car-model row's brand logo, model name and default icon views to
 * PopWindowCarModelViewBinder's fields through ButterKnife's Finder, and nulls them on unbind.
 * Each lookup is required, so a layout missing any of the ids fails at bind time with the field's
 * name instead of leaving a null for bindData.
 */
package com.melvavio.app.site.adapter.binder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class PopWindowCarModelViewBinder$$ViewBinder<T extends PopWindowCarModelViewBinder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_logo_image_view, "field 'brandLogoImageView'");
    target.brandLogoImageView = finder.castView(view, R.id.brand_logo_image_view, "field 'brandLogoImageView'");
    view = finder.findRequiredView(source, R.id.car_model_name_text_view, "field 'carModelNameTextView'");
    target.carModelNameTextView = finder.castView(view, R.id.car_model_name_text_view, "field 'carModelNameTextView'");
    view = finder.findRequiredView(source, R.id.icon_default_image_view, "field 'iconDefaultImageView'");
    target.iconDefaultImageView = finder.castView(view, R.id.icon_default_image_view, "field 'iconDefaultImageView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the binder from holding the row's views after unbinding.
    target.brandLogoImageView = null;
    target.carModelNameTextView = null;
    target.iconDefaultImageView = null;
  }
}
