/*
 * Wires the popup's two annotated fields to views found in the inflated layout, and sets them back
 * to null on unbind.
 */
package com.melvavio.app.site.view;

import android.view.View;

import butterknife.ButterKnife;

import com.melvavio.app.site.R;

// Generated code from Butter Knife. Do not modify!
public class CarModelPopWindow$$ViewBinder<T extends CarModelPopWindow> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source. The add button is cast to its
        // field's FrameLayout type, while the shadow view is kept as a plain View.
        view = finder.findRequiredView(source, R.id.add_car_model_btn, "field 'addCarModelBtn'");
        target.addCarModelBtn = finder.castView(view, R.id.add_car_model_btn, "field 'addCarModelBtn'");
        view = finder.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
        target.shadowView = view;
    }

    @Override public void unbind(T target) {
        target.addCarModelBtn = null;
        target.shadowView = null;
    }
}
