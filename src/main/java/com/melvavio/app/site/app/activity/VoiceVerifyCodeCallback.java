/*
 * Handles the reply to LoginActivity's voice code request. A SUCCESS reply lets the countdown
 * already on the code button keep running. A refusal or a failed call toasts a message and stops
 * the countdown, so a new code can be asked for at once.
 */
package com.melvavio.app.site.app.activity;

import android.content.Context;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.Callback;
import com.melvavio.app.site.api.ServiceResponse;
import com.melvavio.app.site.model.EResponse;

/**
 * A code that could not be sent is reported, and the countdown stops so a new one can be asked for.
 */
class VoiceVerifyCodeCallback extends Callback<EResponse> {

    private final LoginActivity activity;

    VoiceVerifyCodeCallback(Context context, LoginActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(EResponse response) {
        if (!ServiceResponse.Status.SUCCESS.equals(response.getStatus())) {
            ToastUtil.show(activity, response.getMessage());
            stopCountDown();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        ToastUtil.show(activity, R.string.network_error_tip);
        stopCountDown();
    }

    /**
     * Cancels the timer when one exists, then resets the button either way. CountDownTimer.cancel
     * stops the ticks without calling onFinish, so the reset would not happen on its own.
     */
    private void stopCountDown() {
        if (activity.verifyCountDownTimer != null) {
            activity.verifyCountDownTimer.cancel();
        }
        activity.resetVerifyCountDown();
    }
}
