/*
 * Binds the views of HomeMaintainActivity's layout into the target's fields and attaches click
 * listeners to six of them; unbind releases the references. Each field is looked up with
 * findRequiredView and then typed with castView. The quoted description strings name the field,
 * and the method for clickable views, in the error raised when a view is missing or has the wrong
 * type. bind has to run before the activity touches any of these fields, and after unbind every
 * field is null again.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class HomeMaintainActivity$$ViewBinder<T extends HomeMaintainActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Holds the looked-up view only for the entries that also get a click listener, so the
        // listener is set on the same instance that was cast into the field.
        View view;
        view = finder.findRequiredView(source, R.id.service_notice_text_view, "field 'serviceNoticeTextView' and method 'onClick'");
        target.serviceNoticeTextView = finder.castView(view, R.id.service_notice_text_view, "field 'serviceNoticeTextView'");
        // Each listener is built with both this binder and the target; the same pattern repeats
        // for loginBtn, selectedOkTextView, addCarBtn, arrowImageView and carModelContainer.
        view.setOnClickListener(new ServiceNoticeClickListener(this, target));
        // Views with no click handling are found and cast in one nested expression, since nothing
        // else needs the intermediate view.
        target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
        view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
        view.setOnClickListener(new LoginClickListener(this, target));
        target.loginContainer = finder.castView(finder.findRequiredView(source, R.id.login_container, "field 'loginContainer'"), R.id.login_container, "field 'loginContainer'");
        target.selectedNumTextView = finder.castView(finder.findRequiredView(source, R.id.selected_num_text_view, "field 'selectedNumTextView'"), R.id.selected_num_text_view, "field 'selectedNumTextView'");
        view = finder.findRequiredView(source, R.id.selected_ok_text_view, "field 'selectedOkTextView' and method 'onClick'");
        target.selectedOkTextView = finder.castView(view, R.id.selected_ok_text_view, "field 'selectedOkTextView'");
        view.setOnClickListener(new SelectedOkClickListener(this, target));
        target.selectResultContainer = finder.castView(finder.findRequiredView(source, R.id.select_result_container, "field 'selectResultContainer'"), R.id.select_result_container, "field 'selectResultContainer'");
        view = finder.findRequiredView(source, R.id.add_car_btn, "field 'addCarBtn' and method 'onClick'");
        target.addCarBtn = finder.castView(view, R.id.add_car_btn, "field 'addCarBtn'");
        view.setOnClickListener(new AddCarClickListener(this, target));
        target.addCarContainer = finder.castView(finder.findRequiredView(source, R.id.add_car_container, "field 'addCarContainer'"), R.id.add_car_container, "field 'addCarContainer'");
        target.brandLogoImageView = finder.castView(finder.findRequiredView(source, R.id.brand_logo_image_view, "field 'brandLogoImageView'"), R.id.brand_logo_image_view, "field 'brandLogoImageView'");
        view = finder.findRequiredView(source, R.id.arrow_image_view, "field 'arrowImageView' and method 'onClick'");
        target.arrowImageView = finder.castView(view, R.id.arrow_image_view, "field 'arrowImageView'");
        view.setOnClickListener(new ArrowClickListener(this, target));
        target.carModelTextView = finder.castView(finder.findRequiredView(source, R.id.car_model_text_view, "field 'carModelTextView'"), R.id.car_model_text_view, "field 'carModelTextView'");
        // carModelContainer gets its own listener, separate from the arrow's, although both are
        // clickable.
        view = finder.findRequiredView(source, R.id.car_model_container, "field 'carModelContainer' and method 'onClick'");
        target.carModelContainer = finder.castView(view, R.id.car_model_container, "field 'carModelContainer'");
        view.setOnClickListener(new CarModelClickListener(this, target));
        target.iconDefaultImageView = finder.castView(finder.findRequiredView(source, R.id.icon_default_image_view, "field 'iconDefaultImageView'"), R.id.icon_default_image_view, "field 'iconDefaultImageView'");
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is nulled here, so the activity no longer holds views after
        // unbinding. A field added to bind needs a matching line here.
        target.serviceNoticeTextView = null;
        target.listView = null;
        target.loginBtn = null;
        target.loginContainer = null;
        target.selectedNumTextView = null;
        target.selectedOkTextView = null;
        target.selectResultContainer = null;
        target.addCarBtn = null;
        target.addCarContainer = null;
        target.brandLogoImageView = null;
        target.arrowImageView = null;
        target.carModelTextView = null;
        target.carModelContainer = null;
        target.iconDefaultImageView = null;
    }
}
