/*
 * Looks up MainActivity's four radio buttons and its radio group in the view tree of source and
 * stores them in the target's fields. Each radio button gets its own click listener built from
 * this binder and the target, and unbind clears the same five fields.
 */
package com.melvavio.app.site.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing, so a layout
        // without one of these ids stops binding at that view.
        view = finder.findRequiredView(source, R.id.radio_1, "field 'radio1' and method 'onClick'");
        target.radio1 = finder.castView(view, R.id.radio_1, "field 'radio1'");
        view.setOnClickListener(new RadioOneClickListener(this, target));
        view = finder.findRequiredView(source, R.id.radio_2, "field 'radio2' and method 'onClick'");
        target.radio2 = finder.castView(view, R.id.radio_2, "field 'radio2'");
        view.setOnClickListener(new RadioTwoClickListener(this, target));
        view = finder.findRequiredView(source, R.id.radio_3, "field 'radio3' and method 'onClick'");
        target.radio3 = finder.castView(view, R.id.radio_3, "field 'radio3'");
        view.setOnClickListener(new RadioThreeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.radio_4, "field 'radio4' and method 'onClick'");
        target.radio4 = finder.castView(view, R.id.radio_4, "field 'radio4'");
        view.setOnClickListener(new RadioFourClickListener(this, target));
        // The radio group is only stored; it gets no listener.
        target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'"), R.id.radio_group, "field 'radioGroup'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the target's references to the views once unbound.
        target.radio1 = null;
        target.radio2 = null;
        target.radio3 = null;
        target.radio4 = null;
        target.radioGroup = null;
    }
}
