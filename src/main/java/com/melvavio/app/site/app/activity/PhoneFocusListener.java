package com.melvavio.app.site.app.activity;

import android.view.View;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;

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
        // Trimmed, so spaces around a valid number do not fail the check.
        String phone = activity.phoneEditText.getText().toString().trim();
        // Only checked on losing focus. An empty field is not flagged here.
        if (!hasFocus && phone.length() > 0 && !StringUtils.isPhoneNumber(phone)) {
            ToastUtil.show(activity, R.string.phone_validate_error_msg);
        }
    }
}
