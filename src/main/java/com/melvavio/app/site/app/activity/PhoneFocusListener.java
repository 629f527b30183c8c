package com.melvavio.app.site.app.activity;

import android.view.View;

import com.melvavio.app.lib.utils.ToastUtil;

/**
 * When the phone field of CommitBookActivity loses focus, a number that is not a mobile number
 * (11 digits starting with 1) is pointed out.
 */
class PhoneFocusListener implements View.OnFocusChangeListener {

    private final CommitBookActivity activity;

    PhoneFocusListener(CommitBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String phone = activity.phoneEditText.getText().toString().trim();
        if (!hasFocus && phone.length() > 0 && !phone.matches("1\\d{10}")) {
            ToastUtil.show(activity, "请输入正确的手机号码");
        }
    }
}
