package com.melvavio.app.site.app.activity;

import android.os.CountDownTimer;

import com.melvavio.app.site.R;

/**
 * Counts the seconds until a new code may be asked for on the code button, then frees the button.
 */
class VerifyCodeCountDownTimer extends CountDownTimer {

    private final LoginActivity activity;

    VerifyCodeCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Whole seconds left, rounded down: 59,500 ms shows 59. The format string must take one
        // integer argument.
        activity.getVerifyCode.setText(String.format(
                activity.getString(R.string.voice_verify_code_tip_count_down), millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // The same reset that VoiceVerifyCodeCallback uses when sending fails.
        activity.resetVerifyCountDown();
    }
}
