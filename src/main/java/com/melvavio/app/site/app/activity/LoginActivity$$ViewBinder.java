/*
 * Binds the seven views of LoginActivity's layout into its fields, without attaching any
 * listeners; LoginActivity wires its clicks itself. Each view is found with findRequiredView and
 * typed with castView, and the quoted field name shows up in the error if a view is missing.
 * unbind nulls every field that bind sets.
 */
package com.melvavio.app.site.app.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.melvavio.app.site.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.resetTelephone = finder.castView(finder.findRequiredView(source, R.id.resetTelephone, "field 'resetTelephone'"), R.id.resetTelephone, "field 'resetTelephone'");
        target.resetVerifyCode = finder.castView(finder.findRequiredView(source, R.id.resetVerifyCode, "field 'resetVerifyCode'"), R.id.resetVerifyCode, "field 'resetVerifyCode'");
        target.telephone = finder.castView(finder.findRequiredView(source, R.id.telephone, "field 'telephone'"), R.id.telephone, "field 'telephone'");
        // The layout id verifyCode is bound to the field verifyCodeText, not to a field named
        // after the id.
        target.verifyCodeText = finder.castView(finder.findRequiredView(source, R.id.verifyCode, "field 'verifyCodeText'"), R.id.verifyCode, "field 'verifyCodeText'");
        target.login = finder.castView(finder.findRequiredView(source, R.id.login, "field 'login'"), R.id.login, "field 'login'");
        target.getVerifyCode = finder.castView(finder.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode'"), R.id.getVerifyCode, "field 'getVerifyCode'");
        target.getTelephoneVerifyCode = finder.castView(finder.findRequiredView(source, R.id.getTelephoneVerifyCode, "field 'getTelephoneVerifyCode'"), R.id.getTelephoneVerifyCode, "field 'getTelephoneVerifyCode'");
    }

    @Override
    public void unbind(T target) {
        // Each field set in bind is cleared here, so the activity drops its view references; a new
        // binding needs a matching line.
        target.resetTelephone = null;
        target.resetVerifyCode = null;
        target.telephone = null;
        target.verifyCodeText = null;
        target.login = null;
        target.getVerifyCode = null;
        target.getTelephoneVerifyCode = null;
    }
}
